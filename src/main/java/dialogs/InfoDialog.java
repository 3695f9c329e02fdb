/*
 * Builds an about text from the current line, the level and the stored server address, and shows
 * it in an alert; show only reads message, so init must run first.
 */
package dialogs;

import androidx.appcompat.app.AlertDialog;

import com.valraria.android.tv.ui.activity.SettingActivity;
import com.wytv.ldbox.tv.R;

import fa.Prefs;
import o0.AppSettings;

/** Shows the current line, level and server. */
public class InfoDialog {

    public final SettingActivity activity;
    public String message;

    public InfoDialog(SettingActivity activity) {
        this.activity = activity;
    }

    public void init() {
        // The line name is found by the activity's current index, which must lie inside
        // setting_line; the server is an empty string when "adm_url" is unset.
        message = "线路：" + activity.getResources().getStringArray(R.array.setting_line)[activity.getCurrentIndex()] + "\n等级：" + AppSettings.getLevel() + "\n服务器：" + Prefs.get("adm_url", "");
    }

    public void show() {
        new AlertDialog.Builder(activity).setTitle("关于").setMessage(message).setPositiveButton("确定", null).show();
    }
}
