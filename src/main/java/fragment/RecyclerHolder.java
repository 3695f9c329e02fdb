/*
 * Inflates a recycler of the given items, keeps the current item, and posts a DispatchRunnable
 * tagged 24 on the recycler so it runs after attachment.
 */
package fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.backevent.DispatchRunnable;
import app.ui.binding.ViewRecyclerBinding;

import java.util.List;

import model.SeriesItem;

/** Shows its items and scrolls to the current one. */
public class RecyclerHolder {

    public final ViewRecyclerBinding binding;
    /**
     * Stored before the post, so it is set by the time the posted work runs.
     */
    public final SeriesItem current;

    public RecyclerHolder(ViewGroup parent, List items, SeriesItem current) {
        binding = ViewRecyclerBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        this.current = current;
        binding.recycler.setAdapter(new ItemAdapter(items));
        binding.recycler.post(new DispatchRunnable(this, 24));
    }
}
