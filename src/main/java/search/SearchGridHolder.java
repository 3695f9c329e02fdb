/*
 * Inflates a grid and fills it with the given items. It then posts dispatch kind 27, which moves
 * the grid's selection back to the first item.
 */
package search;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.backevent.DispatchRunnable;
import app.ui.binding.ViewGridBinding;

import fragment.ItemAdapter;

import java.util.List;

/** Shows the search results in a grid, from the first one. */
public class SearchGridHolder {

    public final ViewGridBinding binding;

    public SearchGridHolder(ViewGroup parent, List items) {
        binding = ViewGridBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        binding.grid.setAdapter(new ItemAdapter(items));
        // Posted rather than run here, so the move happens later on the grid's thread and not
        // during construction.
        binding.grid.post(new DispatchRunnable(this, 27));
    }
}
