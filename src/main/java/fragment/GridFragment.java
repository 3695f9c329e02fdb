/*
 * Inflates a recycler, attaches the adapter and queues a DispatchRunnable tagged 26 on it, so that
 * work runs after the view is attached.
 */
package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.backevent.DispatchRunnable;
import app.ui.binding.ViewRecyclerBinding;

import java.util.ArrayList;

/** Shows the episodes of a series and scrolls to the selected one. */
public class GridFragment extends Fragment {

    public final ItemAdapter adapter = new ItemAdapter(new ArrayList());
    /**
     * Null until onCreateView runs.
     */
    public ViewRecyclerBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ViewRecyclerBinding.inflate(inflater, container);
        binding.recycler.setAdapter(adapter);
        // Posting defers the work until the recycler is attached and onCreateView has returned the
        // root.
        binding.recycler.post(new DispatchRunnable(this, 26));
        return binding.getRoot();
    }
}
