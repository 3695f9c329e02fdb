package e9;

import android.view.View;

import app.click.ViewClickListener;

import q6.Entry;

import java.util.List;

/**
 * Lists Entry items by name and gives each row a ViewClickListener with kind 2 that carries this
 * adapter and the item.
 */
public class ItemDialog extends NameAdapter<Entry> {

    public final Object owner;

    public ItemDialog(Object owner, List<Entry> items) {
        super(items);
        this.owner = owner;
    }

    @Override
    public String getName(Entry item) {
        return item.name;
    }

    @Override
    public View.OnClickListener getClickListener(Entry item) {
        return new ViewClickListener(this, item, 2);
    }
}
