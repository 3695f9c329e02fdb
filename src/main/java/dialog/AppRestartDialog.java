package dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

import com.wytv.ldbox.tv.R;

import callback.LoginCallback;
import manager.ApiClient;

/**
 * The login dialog of the user page: account, password and a login button. A login that goes
 * through closes it and tells the callback onSuccess; a refused one tells onError and leaves it
 * open.
 */
public class AppRestartDialog extends Dialog {

    public final LoginCallback callback;
    public boolean cancelable;

    public AppRestartDialog(Context context, LoginCallback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_login);
        setCancelable(cancelable);
        EditText account = findViewById(R.id.account);
        EditText password = findViewById(R.id.password);
        findViewById(R.id.login).setOnClickListener(view -> new ApiClient().login(account.getText().toString(), password.getText().toString(), new LoginCallback() {
            @Override
            public void onSuccess(String msg) {
                dismiss();
                callback.onSuccess(msg);
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }
        }));
    }
}
