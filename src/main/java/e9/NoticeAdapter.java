/*
 * Shows notice titles and tags each row's click with kind 1; the notice dialog sets owner and
 * scrolls to position when it opens.
 */
package e9;

import android.view.View;

import app.click.TaggedClickListener;

import com.valraria.android.tv.lvdou.bean.Adm;

import java.util.ArrayList;

/** The notice list of the notice dialog. */
public class NoticeAdapter extends NameAdapter<Adm.DataBean.NoticeListBean> {

    public Object owner;
    /**
     * Defaults to 0, the first row.
     */
    public int position;

    public NoticeAdapter() {
        super(new ArrayList<>());
    }

    @Override
    public String getName(Adm.DataBean.NoticeListBean item) {
        return item.getTitle();
    }

    @Override
    public View.OnClickListener getClickListener(Adm.DataBean.NoticeListBean item) {
        return new TaggedClickListener(this, item, 1);
    }
}
