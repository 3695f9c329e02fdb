package detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.backevent.DispatchRunnable;
import app.ui.binding.ViewListBinding;

import fragment.ItemAdapter;

import java.util.ArrayList;
import java.util.List;

/** Shows the items of a detail page, loaded from its source once its view is made. */
public class DetailFragment extends Fragment {

    public final List source = new ArrayList();
    public final ItemAdapter adapter = new ItemAdapter(new ArrayList());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewListBinding binding = ViewListBinding.inflate(inflater, container);
        binding.list.setAdapter(adapter);
        binding.list.post(new DispatchRunnable(this, 22));
        return binding.getRoot();
    }

    /** Loads the items from the source again; without force, only when none are shown. */
    public void reload(boolean force) {
        if (!force && adapter.getItemCount() > 0) return;
        adapter.items.clear();
        adapter.items.addAll(source);
        adapter.notifyDataSetChanged();
    }
}
