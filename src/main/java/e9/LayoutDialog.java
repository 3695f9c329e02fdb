package e9;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.click.ViewClickListener;

import com.wytv.ldbox.tv.R;

import o8.TrackInfo;

import java.util.List;

public class LayoutDialog extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Object owner;
    public final List<TrackInfo> items;

    public LayoutDialog(Object owner, List<TrackInfo> items) {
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
        TrackInfo item = items.get(i);
        ((TextView) holder.itemView).setText(item.name);
        holder.itemView.setOnClickListener(new ViewClickListener(this, item, 3));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
