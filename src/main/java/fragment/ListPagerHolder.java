package fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.backevent.DispatchRunnable;
import app.ui.binding.ViewListBinding;

import java.util.List;

import model.SeriesItem;

/** A page of a list pager: shows its items and scrolls to the current one. */
public class ListPagerHolder {

    public final ViewListBinding binding;
    public final SeriesItem current;

    public ListPagerHolder(ViewGroup parent, List items, SeriesItem current) {
        binding = ViewListBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        this.current = current;
        binding.list.setAdapter(new ItemAdapter(items));
        binding.list.post(new DispatchRunnable(this, 23));
    }
}
