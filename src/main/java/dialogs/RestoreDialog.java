/*
 * Inflates the restore layout into a Dialog bound to the home activity; nothing here shows it, so
 * callers use the public dialog field.
 */
package dialogs;

import android.app.Dialog;

import com.valraria.android.tv.ui.activity.HomeActivity;

import app.ui.binding.RestoreBinding;

/** Offers to restore the config from the backup file. */
public class RestoreDialog {

    public final HomeActivity activity;
    public final RestoreBinding binding;
    public final Dialog dialog;

    public RestoreDialog(HomeActivity activity) {
        this.activity = activity;
        binding = RestoreBinding.inflate(activity.getLayoutInflater());
        dialog = new Dialog(activity);
        dialog.setContentView(binding.getRoot());
    }
}
