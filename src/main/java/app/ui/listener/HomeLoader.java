/*
 * Acts as the load callback for HomeActivity. On failure it may offer a restore from backup, then
 * either sets the progress state or posts a delayed task, installs an empty Result, shows the
 * message and clears the loading flag. On success it handles the launch intent, starts stats and
 * loads the config, then shows the target message when one is set.
 */
package app.ui.listener;

import android.text.TextUtils;
import android.widget.TextView;

import com.valraria.android.tv.App;
import com.valraria.android.tv.db.AppDatabase;
import com.valraria.android.tv.ui.activity.HomeActivity;
import com.valraria.android.tv.ui.custom.ProgressLayout;

import java.util.Objects;

import click.CancelClickListener;
import click.ConfirmClickListener;
import common.Callback;
import dialogs.RestoreDialog;
import stats.StatsManager;
import task.DelayedTask;
import utils.Logger;

public final class HomeLoader extends Callback {
    public final HomeActivity activity;
    public final String target;


    public HomeLoader(HomeActivity homeActivity, String targetMessage) {
        activity = homeActivity;
        target=targetMessage;
    }


    @Override
    public void onFailure(String string) {
        // The restore offer appears only when the message is empty and the backup file exists; the
        // dialog is shown without dimming, with confirm and cancel bound to listeners by codes 11
        // and 14.
        if (TextUtils.isEmpty(string) && AppDatabase.getBackupFile().exists()) {
            Objects.requireNonNull(activity);
            RestoreDialog dialog = new RestoreDialog(activity);
            dialog.dialog.getWindow().setDimAmount(0.0F);
            dialog.dialog.show();
            ((TextView) dialog.binding.confirm).setOnClickListener(new ConfirmClickListener(dialog, 11));
            ((TextView) dialog.binding.cancel).setOnClickListener(new CancelClickListener(dialog, 14));
        }


        // If the home fragment is not initialized yet, a DelayedTask built on this loader with
        // code 19 is posted after one second instead of the progress state being set.
        if (activity.getHomeFragment().initialized) {
            ((ProgressLayout) activity.getHomeFragment().binding.progress).showState(1);
        } else {
            App.postDelayed(new DelayedTask(this, 19), 1000L);
        }
        // The activity's result is replaced with an empty one even when a restore is offered.
        activity.result = new bean.Result();
        Logger.show(string);
        activity.loading = false;
    }

    @Override
    public void onSuccess() {
        activity.checkAction(activity.getIntent());
        StatsManager.init();
        activity.initConfig();
        if (!TextUtils.isEmpty(target)) {
            Logger.show(target);
        }
    }
}
