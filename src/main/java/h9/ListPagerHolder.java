package h9;

import android.app.Activity;

import e9.ItemDialog;

import java.util.List;

import q6.Entry;

/** Lists entries to choose from; a click hands the entry to the listener and closes. */
public class ListPagerHolder extends GridDialog {

    public interface Listener {

        void onEntryClick(Entry entry);
    }

    public final Listener listener;
    public final ItemDialog adapter;

    public ListPagerHolder(Activity activity, List<Entry> items, Listener listener) {
        super(activity);
        this.listener = listener;
        adapter = new ItemDialog(this, items);
        view.setAdapter(adapter);
    }
}
