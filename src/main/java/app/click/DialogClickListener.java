/*
 * Handles a dialog button click by doing one of three actions, chosen by the integer kind given at
 * construction. For each action the stored target is cast to the type that action needs. Kind 0
 * copies an error activity's crash details to the clipboard. Kind 1 asks a restart layout to
 * restart the app. Any other kind relaunches the app's launch activity and then finishes the app's
 * current activity.
 */
package app.click;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;

import com.valraria.android.tv.App;
import com.valraria.android.tv.ui.dialog.DialogRestartLayout;
import com.wytv.ldbox.tv.R;

import dialog.AppRestartDialog;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        // The kind must match the runtime type of target, because each branch casts target without
        // checking and a mismatch throws ClassCastException.
        switch (this.kind) {
            case 0:
                DefaultErrorActivity activity = (DefaultErrorActivity) this.target;
                String allErrorDetailsFromIntent =
                        CustomActivityOnCrash.getAllErrorDetailsFromIntent(activity, activity.getIntent());
                ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // When the clipboard service is unavailable, nothing is copied and no toast
                // appears, but the click still returns normally.
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(
                            ClipData.newPlainText(activity.getString(R.string.customactivityoncrash_error_activity_error_details_clipboard_label),
                                    allErrorDetailsFromIntent)
                    );
                    Toast.makeText(activity, R.string.customactivityoncrash_error_activity_error_details_copied,
                            Toast.LENGTH_SHORT).show();
                }
                return;
            case 1:
                DialogRestartLayout layout = (DialogRestartLayout) this.target;
                layout.restartApp();
                return;
            default:
                AppRestartDialog restartDialog = (AppRestartDialog) this.target;
                Intent intent = restartDialog.getContext().getPackageManager().getLaunchIntentForPackage(restartDialog.getContext().getPackageName());
                if (intent != null) {
                    // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing instance of
                    // the launch activity instead of stacking a second copy.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    restartDialog.getContext().startActivity(intent);
                }
                // This line runs even when no launch intent was found, so the current activity is
                // finished either way.
                App.instance.activity.finish();
                return;
        }
    }

    public DialogClickListener(Object target, int kindId) {
        this.kind = kindId;
        this.target = target;
    }
}
