/*
 * Shows the setting_source array as a single-choice list with index preselected; tapping a row
 * stores its position under "source" and closes the list.
 */
package dialogs;

import androidx.appcompat.app.AlertDialog;

import com.valraria.android.tv.ui.activity.SettingActivity;
import com.wytv.ldbox.tv.R;

import fa.Prefs;

/** Picks the source, stored under "source"; it opens on index. */
public class ChoiceDialog {

    public final SettingActivity activity;
    /**
     * The preselected row for show; a pick writes only the preference, not this field.
     */
    public int index;

    public ChoiceDialog(SettingActivity activity) {
        this.activity = activity;
    }

    public void show() {
        new AlertDialog.Builder(activity).setTitle("选择源").setSingleChoiceItems(R.array.setting_source, index, (dialog, which) -> {
            Prefs.put("source", which);
            dialog.dismiss();
        }).show();
    }
}
