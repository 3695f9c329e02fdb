/*
 * Ends a config reload's wait. Either outcome first dismisses Logger's shared progress dialog,
 * then shows a message through Logger.show: a fixed text on success, and the failure text on
 * failure.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.valraria.android.tv.ui.activity.SettingActivity;

import common.Callback;
import utils.Logger;

/** The result of reloading the config from the settings screen. */
public final class ConfigCallback extends Callback {
    public final SettingActivity activity;

    public ConfigCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        Logger.progress.dismiss();
        Logger.show("配置已刷新");
    }

    @Override
    public void onFailure(String msg) {
        Logger.progress.dismiss();
        // A null or empty msg falls back to the fixed 无法连接服务器 text. Any other msg is shown as
        // given.
        Logger.show(TextUtils.isEmpty(msg) ? "无法连接服务器" : msg);
    }
}
