package k9;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.click.ViewClickListener;

import com.valraria.android.tv.ui.activity.LiveActivity;
import com.wytv.ldbox.tv.R;

import o8.LiveInfo;

import java.util.List;

public class LiveLoader extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final LiveActivity listener;
    public final List<LiveInfo> items;

    public LiveLoader(LiveActivity listener, List<LiveInfo> items) {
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
        LiveInfo item = items.get(i);
        ((TextView) holder.itemView).setText(item.name);
        holder.itemView.setOnClickListener(new ViewClickListener(this, item, 6));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
