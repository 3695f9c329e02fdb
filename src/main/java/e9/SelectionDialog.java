package e9;

import android.view.View;

import app.click.ViewClickListener;

import o8.SearchResult;

import java.util.List;

/**
 * Lists search results by name, each row's click going to a ViewClickListener with kind 1 that
 * carries this adapter and the result.
 */
public class SelectionDialog extends NameAdapter<SearchResult> {

    public final Object owner;

    public SelectionDialog(Object owner, List<SearchResult> items) {
        super(items);
        this.owner = owner;
    }

    @Override
    public String getName(SearchResult item) {
        return item.name;
    }

    @Override
    public View.OnClickListener getClickListener(SearchResult item) {
        return new ViewClickListener(this, item, 1);
    }
}
