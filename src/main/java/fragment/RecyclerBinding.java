/*
 * Inflates a list, fills it with the given items and posts a DispatchRunnable tagged 25 to run
 * once the list is attached.
 */
package fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.backevent.DispatchRunnable;
import app.ui.binding.ViewListBinding;

import java.util.List;

/** Shows its items from the top. */
public class RecyclerBinding {

    public final ViewListBinding binding;

    public RecyclerBinding(ViewGroup parent, List items) {
        binding = ViewListBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        binding.list.setAdapter(new ItemAdapter(items));
        binding.list.post(new DispatchRunnable(this, 25));
    }
}
