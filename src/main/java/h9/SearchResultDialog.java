package h9;

import android.app.Activity;

import e9.SelectionDialog;

import java.util.List;

import o8.SearchResult;

/** Lists search results; a click hands the result to the listener and closes. */
public class SearchResultDialog extends GridDialog {

    public interface Listener {

        void onSearchResultClick(SearchResult result);
    }

    public final Listener listener;
    public final SelectionDialog adapter;

    public SearchResultDialog(Activity activity, List<SearchResult> items, Listener listener) {
        super(activity);
        this.listener = listener;
        adapter = new SelectionDialog(this, items);
        view.setAdapter(adapter);
    }
}
