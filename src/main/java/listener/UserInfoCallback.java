package listener;

import com.valraria.android.tv.ui.activity.UserActivity;

import common.Callback;

/** Shows the stored user on the page once the user info answer is in, whatever it was. */
public class UserInfoCallback extends Callback {
    public final UserActivity activity;

    public UserInfoCallback(UserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        UserActivity.refreshUserInfo(activity);
    }

    @Override
    public void onFailure(String msg) {
        UserActivity.refreshUserInfo(activity);
    }
}
