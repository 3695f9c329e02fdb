/*
 * Handles clicks on SettingActivity's items, choosing the action from the code given at
 * construction. Codes 0 to 4 open a choice dialog, step the level, open custom settings, check for
 * updates or open player settings, and any other code opens an info dialog. Each branch first
 * requires a non-null activity, so a null one fails with NullPointerException before anything is
 * shown.
 */
package app.ui.listener;

import android.view.View;

import com.valraria.android.tv.ui.activity.SettingActivity;
import com.valraria.android.tv.ui.activity.SettingCustomActivity;
import com.valraria.android.tv.ui.activity.SettingPlayerActivity;

import java.util.Objects;

import api.ApiConfig;
import dialogs.ChoiceDialog;
import dialogs.InfoDialog;
import o0.AppSettings;
import utils.UpdateChecker;

public final class SettingItemClickListener implements View.OnClickListener {
    public final int action;
    public final SettingActivity activity;

    public SettingItemClickListener(SettingActivity settingactivity, int i) {
        action = i;
        activity = settingactivity;
    }

    @Override
    public void onClick(View view) {

        switch (action) {
            case 4:
                Objects.requireNonNull(activity);
                SettingPlayerActivity.start(activity);
                return;
            case 0:
                Objects.requireNonNull(activity);
                ChoiceDialog dialog = new ChoiceDialog(activity);
                // The activity's index and the dialog's index are both reset to 0 before the
                // dialog is shown.
                activity.index = 0;
                dialog.index = 0;
                dialog.show();
                return;
            case 1:
                Objects.requireNonNull(activity);
                // Cycles the level through 1, 2, 3, 4 and back: 4 becomes 1, and any other value
                // goes up by one.
                ApiConfig.setLevel(AppSettings.getLevel() != 4 ? AppSettings.getLevel() + 1 : 1);
                return;
            case 2:
                Objects.requireNonNull(activity);
                SettingCustomActivity.start(activity);
                return;
            case 3:
                Objects.requireNonNull(activity);
                UpdateChecker.check(new UpdateCheckCallback(activity));
                return;
        }
        // Reached only for codes other than 0 to 4, since every case returns.
        Objects.requireNonNull(activity);
        InfoDialog infoDialog = new InfoDialog(activity);
        infoDialog.init();
        infoDialog.show();
    }
}
