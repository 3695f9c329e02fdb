/*
 * Shows the setting_line entries as a single-choice list with the adapter's selected row checked;
 * a pick goes both to the activity's index and to the "line" preference, then the list closes.
 */
package dialogs;

import android.content.Context;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;

import com.valraria.android.tv.ui.activity.SettingActivity;
import com.wytv.ldbox.tv.R;

import fa.Prefs;

/** Picks the line; the pick becomes the activity's index and is stored under "line". */
public class SelectDialog {

    public static class Adapter extends ArrayAdapter<CharSequence> {
        /**
         * The row checked when show opens; picking a row does not change it.
         */
        public int selected;

        public Adapter(Context context, CharSequence[] items) {
            // The framework single-choice row layout gives each entry a radio-style check mark.
            super(context, android.R.layout.simple_list_item_single_choice, items);
        }
    }

    public final SettingActivity activity;
    public final Adapter adapter;

    public SelectDialog(SettingActivity activity) {
        this.activity = activity;
        // The line names are read once, at construction.
        adapter = new Adapter(activity, activity.getResources().getTextArray(R.array.setting_line));
    }

    public void show() {
        new AlertDialog.Builder(activity).setTitle("选择线路").setSingleChoiceItems(adapter, adapter.selected, (dialog, which) -> {
            activity.index = which;
            Prefs.put("line", which);
            dialog.dismiss();
        }).show();
    }
}
