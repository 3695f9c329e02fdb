/*
 * Handles clicks on UserActivity's items by the code fixed at construction. Codes 0, 1 and 3 open
 * WebActivity on pages that UrlUtil.build resolves from relative paths, and 2 opens
 * SettingNavActivity. Code 4 marks the clicked view selected and opens the login dialog, and any
 * other code shows a notice dialog.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.valraria.android.tv.ui.activity.SettingNavActivity;
import com.valraria.android.tv.ui.activity.UserActivity;
import com.valraria.android.tv.ui.activity.WebActivity;
import com.sunfusheng.marqueeview.MarqueeView;

import java.util.Objects;

import dialogs.NoticeDialog;
import manager.UrlHelper;

public final class UserItemClickListener implements View.OnClickListener {
    public final int action;
    public final UserActivity activity;

    public UserItemClickListener(UserActivity useractivity, int i) {
        action = i;
        activity = useractivity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            // Written first but, like any default, it catches only codes with no case; it opens
            // the notice dialog at the marquee's current position so the dialog starts on the
            // notice being shown.
            default:
                int position = ((MarqueeView) activity.binding.overlayFirst).getPosition();
                NoticeDialog dialog = new NoticeDialog(activity);
                dialog.adapter.position = position;
                dialog.show();
                return;
            case 4:
                Objects.requireNonNull(activity);
                // The clicked view is marked selected before the login dialog opens.
                view.setSelected(true);
                activity.showLoginDialog();
                return;
            case 2:
                Objects.requireNonNull(activity);
                activity.startActivity(
                        new Intent(activity, SettingNavActivity.class));
                return;

            case 0:
                Objects.requireNonNull(activity);
                WebActivity.start(activity, UrlHelper.getUrl("uploads/tvbox/web/xiazai.html"));
                return;
            case 1:
                Objects.requireNonNull(activity);
                WebActivity.start(activity, UrlHelper.getUrl("uploads/tvbox/ad/ad2.html"));
                return;
            case 3:
                Objects.requireNonNull(activity);
                WebActivity.start(activity, UrlHelper.getUrl("uploads/tvbox/web/payproblem.html"));
                return;
        }
    }
}
