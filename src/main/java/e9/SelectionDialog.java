package e9;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.click.ViewClickListener;

import com.wytv.ldbox.tv.R;

import o8.SearchResult;

import java.util.List;

public class SelectionDialog extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Object owner;
    public final List<SearchResult> items;

    public SelectionDialog(Object owner, List<SearchResult> items) {
        this.owner = owner;
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_name, parent, false)) {};
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        SearchResult item = items.get(i);
        ((TextView) holder.itemView).setText(item.name);
        holder.itemView.setOnClickListener(new ViewClickListener(this, item, 1));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
