package k9;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.click.TaggedClickListener;

import com.wytv.ldbox.tv.R;

import o8.ChannelInfo;

import java.util.List;

public class ChannelLoader extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface Listener {

        void onChannelClick(ChannelInfo channel);
    }

    public final Listener listener;
    public final List<ChannelInfo> items;

    public ChannelLoader(Listener listener, List<ChannelInfo> items) {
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
        ChannelInfo item = items.get(i);
        ((TextView) holder.itemView).setText(item.name);
        holder.itemView.setOnClickListener(new TaggedClickListener(this, item, 3));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
