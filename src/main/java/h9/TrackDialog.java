package h9;

import android.app.Activity;

import e9.LayoutDialog;

import java.util.List;

import o8.TrackInfo;

/** Lists the tracks; a click hands the track to the listener and closes. */
public class TrackDialog extends GridDialog {

    public interface Listener {

        void onTrackClick(TrackInfo track);
    }

    public final Listener listener;
    public final LayoutDialog adapter;

    public TrackDialog(Activity activity, List<TrackInfo> items, Listener listener) {
        super(activity);
        this.listener = listener;
        adapter = new LayoutDialog(this, items);
        view.setAdapter(adapter);
    }
}
