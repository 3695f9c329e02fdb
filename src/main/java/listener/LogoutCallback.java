package listener;

import com.valraria.android.tv.ui.activity.UserActivity;

import common.Callback;
import manager.UserStore;
import utils.Logger;

/** After a logout the stored user is dropped and the page shows its logged-out view. */
public class LogoutCallback extends Callback {
    public final UserActivity activity;

    public LogoutCallback(UserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        UserStore.setUserInfo(null);
        UserActivity.refreshUserInfo(activity);
    }

    /** The page signs out even when the service refuses, e.g. a token it no longer knows. */
    @Override
    public void onFailure(String msg) {
        Logger.show(msg);
        onSuccess();
    }
}
