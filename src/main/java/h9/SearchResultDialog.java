package h9;

import android.app.Activity;
import android.app.Dialog;

import androidx.leanback.widget.VerticalGridView;

import e9.SelectionDialog;

import java.util.List;

import o8.SearchResult;

/** Lists search results; a click hands the result to the listener and closes. */
public class SearchResultDialog {

    public interface Listener {

        void onSearchResultClick(SearchResult result);
    }

    public final Listener listener;
    public final SelectionDialog adapter;
    public final Dialog dialog;

    public SearchResultDialog(Activity activity, List<SearchResult> items, Listener listener) {
        this.listener = listener;
        adapter = new SelectionDialog(this, items);
        VerticalGridView view = new VerticalGridView(activity);
        view.setAdapter(adapter);
        dialog = new Dialog(activity);
        dialog.setContentView(view);
    }

    public void show() {
        dialog.show();
    }
}
