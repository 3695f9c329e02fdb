package manager;

import com.valraria.android.tv.lvdou.bean.Adm;

import java.util.List;

/** The last notice answer of the account service. */
public class AdmStore {

    public static Adm adm;

    public static List<Adm.DataBean.NoticeListBean> getNoticeList() {
        return adm == null || adm.data == null ? null : adm.data.noticeList;
    }
}
