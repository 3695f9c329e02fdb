package k9;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.click.TaggedClickListener;

import com.wytv.ldbox.tv.R;

import i9.PageHost;

import o8.PageInfo;

import java.util.List;

public class PageLoader extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final PageHost listener;
    public final List<PageInfo> items;

    public PageLoader(PageHost listener, List<PageInfo> items) {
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
        PageInfo item = items.get(i);
        ((TextView) holder.itemView).setText(item.name);
        holder.itemView.setOnClickListener(new TaggedClickListener(this, item, 4));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
