package h9;

import android.app.Activity;
import android.app.Dialog;

import androidx.leanback.widget.VerticalGridView;

import e9.ItemDialog;

import java.util.List;

import q6.Entry;

/** Lists entries to choose from; a click hands the entry to the listener and closes. */
public class ListPagerHolder {

    public interface Listener {

        void onEntryClick(Entry entry);
    }

    public final Listener listener;
    public final ItemDialog adapter;
    public final Dialog dialog;

    public ListPagerHolder(Activity activity, List<Entry> items, Listener listener) {
        this.listener = listener;
        adapter = new ItemDialog(this, items);
        VerticalGridView view = new VerticalGridView(activity);
        view.setAdapter(adapter);
        dialog = new Dialog(activity);
        dialog.setContentView(view);
    }

    public void show() {
        dialog.show();
    }
}
