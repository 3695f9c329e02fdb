package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.ListRowPresenter;

import app.ui.binding.HomeFragmentBinding;

/** The home's rows, in a grid under a progress layout; initialized once its views exist. */
public class HomeFragment extends Fragment {

    public HomeFragmentBinding binding;
    public final ArrayObjectAdapter rowAdapter = new ArrayObjectAdapter(new ListRowPresenter());
    public boolean initialized;

    /** The rows from here on are the home content's. */
    public int getRowStart() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = HomeFragmentBinding.inflate(inflater, container);
        binding.grid.setAdapter(new ItemBridgeAdapter(rowAdapter));
        initialized = true;
        return binding.getRoot();
    }
}
