/*
 * A full-screen notice list: the constructor inflates the binding, wires the adapter and builds
 * the dialog once, and each show reloads the notices from AdmStore before opening.
 */
package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;

import app.ui.binding.DialogNoticeBinding;

import com.valraria.android.tv.lvdou.bean.Adm;

import e9.NoticeAdapter;

import h9.RecyclerHolder;

import java.util.ArrayList;
import java.util.List;

import manager.AdmStore;

/** Lists the notices and opens at the adapter's position. */
public class NoticeDialog extends RecyclerHolder {

    public final NoticeAdapter adapter = new NoticeAdapter();
    public final Dialog dialog;

    public NoticeDialog(Activity activity) {
        host = activity;
        binding = DialogNoticeBinding.inflate(activity.getLayoutInflater());
        // Links the adapter back to this dialog through its owner field.
        adapter.owner = this;
        binding.recycler.setAdapter(adapter);
        dialog = new Dialog(activity);
        dialog.setContentView(binding.getRoot());
        // Setting the window size to MATCH_PARENT after setContentView stretches the dialog over
        // the whole screen instead of wrapping its content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void show() {
        List<Adm.DataBean.NoticeListBean> list = AdmStore.getNoticeList();
        // A null notice list becomes an empty one, so the adapter shows no rows instead of failing
        // on size.
        adapter.items = list == null ? new ArrayList<>() : list;
        adapter.notifyDataSetChanged();
        // Scrolls to the adapter's stored position before the dialog appears.
        binding.recycler.setSelectedPosition(adapter.position);
        dialog.show();
    }
}
