package utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.util.Log;
import android.widget.Toast;

import com.valraria.android.tv.App;

/**
 * Tells the user: a toast for a message, a progress dialog on an activity; errors also go to the
 * log.
 */
public class Logger {

    public static ProgressDialog progress;

    public static void show(String msg) {
        Toast.makeText(App.instance, msg, Toast.LENGTH_SHORT).show();
    }

    public static void e(String msg) {
        show(msg);
    }

    public static void error(String msg) {
        Log.e("Logger", String.valueOf(msg));
        show(msg);
    }

    public static void progress(Activity activity) {
        if (progress != null) progress.dismiss();
        progress = ProgressDialog.show(activity, null, "加载中…");
    }
}
