/*
 * When a UserActivity tile is clicked, opens the screen matching the code given at construction.
 * Activities are started by an Intent built on the activity. Web pages open in WebActivity at a
 * URL that UrlHelper places on the adm_url setting.
 */
package listener;

import android.content.Intent;
import android.view.View;

import com.valraria.android.tv.ui.activity.HistoryActivity;
import com.valraria.android.tv.ui.activity.SettingNavActivity;
import com.valraria.android.tv.ui.activity.UserActivity;
import com.valraria.android.tv.ui.activity.WebActivity;

import manager.UrlHelper;
import utils.Logger;

/**
 * Clicks on UserActivity's tiles by code: 0 the settings hub, 2 and 3 the ad pages, 5 the about
 * page, 6 the history; 1 and 4 have no screen yet.
 */
public final class UserActionClickListener implements View.OnClickListener {
    public final int action;
    public final UserActivity activity;

    public UserActionClickListener(UserActivity useractivity, int i) {
        action = i;
        activity = useractivity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                activity.startActivity(new Intent(activity, SettingNavActivity.class));
                return;
            case 2:
                // Code 2 opens ad3, while code 3 opens ad1. UserMenuClickListener's code 1 opens
                // that same ad1 page.
                WebActivity.start(activity, UrlHelper.getUrl("uploads/tvbox/ad/ad3.html"));
                return;
            case 3:
                WebActivity.start(activity, UrlHelper.getUrl("uploads/tvbox/ad/ad1.html"));
                return;
            case 5:
                WebActivity.start(activity, UrlHelper.getUrl("uploads/tvbox/web/about.html"));
                return;
            case 6:
                activity.startActivity(new Intent(activity, HistoryActivity.class));
                return;
            // Every code without a case lands here, including 1 and 4, and only shows a notice
            // text; no screen opens.
            default:
                Logger.show("暂未开放");
        }
    }
}
