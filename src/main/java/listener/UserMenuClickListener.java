package listener;

import android.view.View;

import com.sunfusheng.marqueeview.MarqueeView;
import com.valraria.android.tv.ui.activity.UserActivity;
import com.valraria.android.tv.ui.activity.WebActivity;

import dialogs.NoticeDialog;
import manager.UrlHelper;

/**
 * Clicks on UserActivity's account entries by code: 0 logs out (or in), 1 the second ad's page,
 * 2 the mall page, 3 a new avatar, 5 the notice dialog at the marquee's notice.
 */
public final class UserMenuClickListener implements View.OnClickListener {
    public final int action;
    public final UserActivity activity;

    public UserMenuClickListener(UserActivity useractivity, int i) {
        action = i;
        activity = useractivity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                activity.toggleLogin();
                return;
            case 1:
                WebActivity.start(activity, UrlHelper.getUrl("uploads/tvbox/ad/ad1.html"));
                return;
            case 2:
                WebActivity.start(activity, UrlHelper.getUrl("uploads/tvbox/web/mall.html"));
                return;
            case 3:
                activity.refreshAvatar();
                return;
            default:
                NoticeDialog dialog = new NoticeDialog(activity);
                dialog.adapter.position = ((MarqueeView) activity.binding.overlayFirst).getPosition();
                dialog.show();
        }
    }
}
