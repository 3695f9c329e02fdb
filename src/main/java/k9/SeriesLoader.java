/*
 * Adapts SeriesInfo items by their name field for a SeriesHolder. Each click listener is a new
 * TaggedClickListener given this adapter, the item and code 5, so the holder can be reached.
 */
package k9;

import android.view.View;

import app.click.TaggedClickListener;

import d9.SeriesHolder;

import e9.NameAdapter;

import o8.SeriesInfo;

import java.util.List;

public class SeriesLoader extends NameAdapter<SeriesInfo> {

    public final SeriesHolder listener;

    public SeriesLoader(SeriesHolder listener, List<SeriesInfo> items) {
        super(items);
        this.listener = listener;
    }

    @Override
    public String getName(SeriesInfo item) {
        return item.name;
    }

    @Override
    public View.OnClickListener getClickListener(SeriesInfo item) {
        return new TaggedClickListener(this, item, 5);
    }
}
