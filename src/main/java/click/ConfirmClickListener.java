package click;

import android.view.View;

import api.ApiConfig;
import app.ui.listener.HomeLoader;
import dialogs.RestoreDialog;

/** A confirm button; kind 11 restores the config from the backup and loads the home from it. */
public final class ConfirmClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ConfirmClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default:
                RestoreDialog restoreDialog = (RestoreDialog) this.target;
                restoreDialog.dialog.dismiss();
                ApiConfig.Holder.INSTANCE.restore(new HomeLoader(restoreDialog.activity, "已从备份恢复"));
                return;
        }
    }
}
