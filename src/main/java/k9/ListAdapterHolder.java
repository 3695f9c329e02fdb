/*
 * Adapts Item wrappers, each holding one Entry, and names each row by the Entry's name. Each click
 * listener is a new TaggedClickListener given this adapter, the item and code 2. Note that the
 * Listener takes a String value, not the Item.
 */
package k9;

import android.view.View;

import app.click.TaggedClickListener;

import e9.NameAdapter;

import q6.Entry;

import java.util.List;

public class ListAdapterHolder extends NameAdapter<ListAdapterHolder.Item> {

    public interface Listener {

        void onItemSelected(String value);
    }

    public static class Item {

        public final Entry data;

        public Item(Entry data) {
            this.data = data;
        }
    }

    public final Listener listener;

    public ListAdapterHolder(Listener listener, List<Item> items) {
        super(items);
        this.listener = listener;
    }

    @Override
    public String getName(Item item) {
        return item.data.name;
    }

    @Override
    public View.OnClickListener getClickListener(Item item) {
        return new TaggedClickListener(this, item, 2);
    }
}
