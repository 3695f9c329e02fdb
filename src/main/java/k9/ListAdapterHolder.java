package k9;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.click.TaggedClickListener;

import com.wytv.ldbox.tv.R;

import q6.Entry;

import java.util.List;

public class ListAdapterHolder extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface Listener {

        void onItemSelected(String value);
    }

    public static class Item {

        public final Entry data;

        public Item(Entry data) {
            this.data = data;
        }
    }

    public final Listener listener;
    public final List<Item> items;

    public ListAdapterHolder(Listener listener, List<Item> items) {
        this.listener = listener;
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_name, parent, false)) {};
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        Item item = items.get(i);
        ((TextView) holder.itemView).setText(item.data.name);
        holder.itemView.setOnClickListener(new TaggedClickListener(this, item, 2));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
