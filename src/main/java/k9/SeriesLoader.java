package k9;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.click.TaggedClickListener;

import com.wytv.ldbox.tv.R;

import d9.SeriesHolder;

import o8.SeriesInfo;

import java.util.List;

public class SeriesLoader extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final SeriesHolder listener;
    public final List<SeriesInfo> items;

    public SeriesLoader(SeriesHolder listener, List<SeriesInfo> items) {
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
        SeriesInfo item = items.get(i);
        ((TextView) holder.itemView).setText(item.name);
        holder.itemView.setOnClickListener(new TaggedClickListener(this, item, 5));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
