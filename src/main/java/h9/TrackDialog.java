package h9;

import android.app.Activity;
import android.app.Dialog;

import androidx.leanback.widget.VerticalGridView;

import e9.LayoutDialog;

import java.util.List;

import o8.TrackInfo;

/** Lists the tracks; a click hands the track to the listener and closes. */
public class TrackDialog {

    public interface Listener {

        void onTrackClick(TrackInfo track);
    }

    public final Listener listener;
    public final LayoutDialog adapter;
    public final Dialog dialog;

    public TrackDialog(Activity activity, List<TrackInfo> items, Listener listener) {
        this.listener = listener;
        adapter = new LayoutDialog(this, items);
        VerticalGridView view = new VerticalGridView(activity);
        view.setAdapter(adapter);
        dialog = new Dialog(activity);
        dialog.setContentView(view);
    }

    public void show() {
        dialog.show();
    }
}
