/*
 * Subclasses supply a name and a click listener per item; each bind fetches both for the row's
 * current item, so the listener is rebuilt whenever a row is rebound.
 */
package e9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wytv.ldbox.tv.R;

import java.util.List;

/** Shows each item's name as one line of adapter_name; a click goes to the item's click listener. */
public abstract class NameAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Non-final, so the list can be replaced; the adapter must then be notified, as NoticeDialog
     * does.
     */
    public List<T> items;

    public NameAdapter(List<T> items) {
        this.items = items;
    }

    public abstract String getName(T item);

    public abstract View.OnClickListener getClickListener(T item);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The adapter_name root must be a TextView, since onBindViewHolder casts itemView to one.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_name, parent, false)) {};
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        T item = items.get(i);
        ((TextView) holder.itemView).setText(getName(item));
        // Setting the listener on every bind replaces the one left from the holder's previous
        // item, so a recycled row never acts on a stale item.
        holder.itemView.setOnClickListener(getClickListener(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
