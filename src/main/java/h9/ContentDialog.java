/*
 * Shows the text in an untitled alert with no buttons.
 */
package h9;

import android.app.Activity;
import android.app.AlertDialog;

/** Shows a plain-text notice. */
public class ContentDialog {

    public static void show(Activity host, String content) {
        new AlertDialog.Builder(host).setMessage(content).show();
    }
}
