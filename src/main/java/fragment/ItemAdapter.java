/*
 * Renders each element of the caller's list through String.valueOf in a TextView built in code;
 * the list is kept by reference, so callers change it and then notify.
 */
package fragment;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** Shows each item of a list as one focusable line of text. */
public class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List items;

    public ItemAdapter(List items) {
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        // Rows must be focusable for D-pad navigation to land on them.
        view.setFocusable(true);
        // The minimum height is in pixels, not dp.
        view.setMinHeight(48);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(String.valueOf(items.get(position)));
    }

    @Override
    public int getItemCount() {
        // The count is read live from the shared list, so it follows the caller's edits once
        // notified.
        return items.size();
    }
}
