package app.ui.listener;

import com.valraria.android.tv.ui.activity.SettingActivity;

import utils.Logger;

/** Tells the settings screen whether the update service has a newer version. */
public final class UpdateCheckCallback {
    public final SettingActivity activity;

    public UpdateCheckCallback(SettingActivity activity) {
        this.activity = activity;
    }

    public void onResult(boolean newer) {
        Logger.show(newer ? "发现新版本" : "已是最新版本");
    }
}
