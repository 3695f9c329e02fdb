package e9;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.click.TaggedClickListener;

import com.valraria.android.tv.lvdou.bean.Adm;
import com.wytv.ldbox.tv.R;

import java.util.ArrayList;
import java.util.List;

/** The notice list of the notice dialog. */
public class NoticeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Object owner;
    public int position;
    public List<Adm.DataBean.NoticeListBean> items = new ArrayList<>();

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_name, parent, false)) {};
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        Adm.DataBean.NoticeListBean item = items.get(i);
        ((TextView) holder.itemView).setText(item.getTitle());
        holder.itemView.setOnClickListener(new TaggedClickListener(this, item, 1));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
