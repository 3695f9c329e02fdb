/*
 * Handles a dialog button click by relaunching HomeActivity as the root of a fresh task and
 * finishing the settings activity that holds the listener. The dialog and the button index are not
 * read.
 */
package app.ui.listener;

import android.content.DialogInterface;
import android.content.Intent;

import com.valraria.android.tv.ui.activity.HomeActivity;
import com.valraria.android.tv.ui.activity.SettingActivity;

/** Restarts the app: the launcher in a new task, the settings closed. */
public final class RestartListener implements DialogInterface.OnClickListener {
    public final SettingActivity activity;

    public RestartListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // NEW_TASK together with CLEAR_TASK clears the existing task before HomeActivity starts,
        // so it becomes the task's only activity.
        activity.startActivity(new Intent(activity, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        activity.finish();
    }
}
