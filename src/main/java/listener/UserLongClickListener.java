/*
 * Handles a long press on a UserActivity entry. Only code 3 opens SettingNavActivity, returning
 * true to consume the press. Every other code returns false at once and leaves the press
 * unhandled.
 */
package listener;

import android.content.Intent;
import android.view.View;

import com.valraria.android.tv.ui.activity.SettingNavActivity;
import com.valraria.android.tv.ui.activity.UserActivity;

/** Long presses on UserActivity's entries by code: 3 (the settings tile) opens the settings hub. */
public final class UserLongClickListener implements View.OnLongClickListener {
    public final int action;
    public final UserActivity activity;

    public UserLongClickListener(UserActivity useractivity, int i) {
        action = i;
        activity = useractivity;
    }

    @Override
    public boolean onLongClick(View view) {
        if (action != 3) return false;
        activity.startActivity(new Intent(activity, SettingNavActivity.class));
        return true;
    }
}
