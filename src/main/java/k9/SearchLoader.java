package k9;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.click.ViewClickListener;

import com.wytv.ldbox.tv.R;

import d9.VideoHolder;

import o8.PlayInfo;

import java.util.List;

public class SearchLoader extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final VideoHolder listener;
    public final List<PlayInfo> items;

    public SearchLoader(VideoHolder listener, List<PlayInfo> items) {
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
        PlayInfo item = items.get(i);
        ((TextView) holder.itemView).setText(item.name);
        holder.itemView.setOnClickListener(new ViewClickListener(this, item, 5));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
