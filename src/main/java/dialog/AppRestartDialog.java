package dialog;

import android.app.Dialog;
import android.content.Context;

import callback.LoginCallback;

/** The login dialog of the user page. */
public class AppRestartDialog extends Dialog {

    public final LoginCallback callback;
    public boolean cancelable;

    public AppRestartDialog(Context context, LoginCallback callback) {
        super(context);
        this.callback = callback;
    }
}
