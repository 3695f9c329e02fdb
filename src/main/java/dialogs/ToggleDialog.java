/*
 * A two-row on/off list where the first row means on and the second off; a pick stores a boolean
 * under "auto_play" and closes.
 */
package dialogs;

import android.content.Context;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;

import com.valraria.android.tv.ui.activity.SettingActivity;

import fa.Prefs;

/** Turns auto play on or off, stored under "auto_play". */
public class ToggleDialog {

    public static class Adapter extends ArrayAdapter<CharSequence> {
        public boolean checked;

        public Adapter(Context context) {
            super(context, android.R.layout.simple_list_item_single_choice, new CharSequence[]{"开启", "关闭"});
        }
    }

    public final SettingActivity activity;
    public final Adapter adapter;

    public ToggleDialog(SettingActivity activity) {
        this.activity = activity;
        adapter = new Adapter(activity);
    }

    public void show() {
        // Example: checked true preselects row 0, false preselects row 1.
        new AlertDialog.Builder(activity).setTitle("自动播放").setSingleChoiceItems(adapter, adapter.checked ? 0 : 1, (dialog, which) -> {
            // Only row 0 stores true; row 1 stores false.
            Prefs.put("auto_play", which == 0);
            dialog.dismiss();
        }).show();
    }
}
