/*
 * Handles clicks on SettingActivity's actions by the code fixed at construction: 0 asks for
 * confirmation before restarting, 1 reloads the config, 2 opens a selection dialog, 3 opens danmu
 * settings, and any other code opens a toggle dialog.
 */
package app.ui.listener;

import android.view.View;

import com.valraria.android.tv.ui.activity.SettingActivity;
import com.valraria.android.tv.ui.activity.SettingDanmuActivity;

import java.util.Objects;

import api.ApiConfig;
import dialogs.SelectDialog;
import dialogs.ToggleDialog;
import utils.Logger;

public final class SettingActionClickListener implements View.OnClickListener {
    public final int action;
    public final SettingActivity activity;

    public SettingActionClickListener(SettingActivity settingactivity, int i) {
        action = i;
        activity = settingactivity;
    }

    @Override
    public void onClick(View view) {

        switch (action) {
            case 0:
                Objects.requireNonNull(activity);
                // Builds a restart confirmation that carries a RestartListener for the restart;
                // the 取消 label gets a null listener.
                new androidx.appcompat.app.AlertDialog.Builder(activity).setTitle("确认重启").setMessage("您确定要重启应用吗？").setPositiveButton("确定", new RestartListener(activity)).setNegativeButton("取消", null).show();
                return;
            case 1:
                Objects.requireNonNull(activity);
                // Logger.progress is called on the activity before the ApiConfig singleton loads,
                // with a ConfigCallback for the result.
                Logger.progress(activity);
                ApiConfig.Holder.INSTANCE.load(new ConfigCallback(activity));
                return;
            case 2:
                Objects.requireNonNull(activity);
                SelectDialog selectDialog = new SelectDialog(activity);
                int current = activity.getCurrentIndex();
                // The dialog preselects the activity's current index.
                selectDialog.adapter.selected = current;
                selectDialog.show();
                return;
            case 3:
                Objects.requireNonNull(activity);
                SettingDanmuActivity.start(activity);
                return;
        }
        // Reached only for codes other than 0 to 3, since every case returns.
        Objects.requireNonNull(activity);
        ToggleDialog dialog = new ToggleDialog(activity);
        // The toggle dialog opens with its adapter marked checked.
        dialog.adapter.checked = true;
        dialog.show();
    }
}
