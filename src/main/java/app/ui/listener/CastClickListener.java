/*
 * Maps CastActivity control clicks to actions by construction code: 0 stops playback, resets state
 * and hides the controls, 1 passes the view to CastActivity.handleClick, and any other code only
 * hides the controls.
 */
package app.ui.listener;

import android.view.View;

import com.valraria.android.tv.ui.activity.CastActivity;

public final class CastClickListener implements View.OnClickListener {
    public final int action;
    public final CastActivity activity;

    public CastClickListener(CastActivity castactivity, int i) {
        action = i;
        activity = castactivity;
    }

    @Override
    public void onClick(View view) {

        switch (action) {
            case 0:
                activity.player.stop();
                activity.resetState();
                activity.hideControl();
                return;
            case 1:
                CastActivity.handleClick(activity, view);
                return;
            default:
                activity.hideControl();
                return;
        }
    }
}
