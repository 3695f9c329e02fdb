/*
 * Robolectric tests of DialogClickListener kinds. Kind 0 on the crash screen copies the error
 * details, including the stack trace, to the clipboard. Kind 2 from the login restart dialog
 * starts HomeActivity with FLAG_ACTIVITY_CLEAR_TOP and finishes the hosting activity.
 */
package app.click;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.valraria.android.tv.ui.dialog.DialogRestartLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import callback.LoginCallback;
import dialog.AppRestartDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogClickListenerTest {

    @Test
    public void kind0CopiesCrashDetails() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DefaultErrorActivity.class)
                .putExtra("cat.ereza.customactivityoncrash.EXTRA_CONFIG", CaocConfig.Builder.create().get())
                .putExtra("cat.ereza.customactivityoncrash.EXTRA_STACK_TRACE", "java.lang.IllegalStateException: boom");
        DefaultErrorActivity activity = Robolectric.buildActivity(DefaultErrorActivity.class, intent).setup().get();
        // The dialog is null here, since kind 0 uses only the activity the listener was given.
        new DialogClickListener(activity, 0).onClick(null, 0);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Only checks that the trace appears somewhere in the copied text.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("IllegalStateException: boom"));
    }

    @Test
    public void kind2RelaunchesFromLoginDialog() {
        DialogRestartLayout activity = Robolectric.setupActivity(DialogRestartLayout.class);
        AppRestartDialog login = new AppRestartDialog(activity, new LoginCallback() {
            @Override public void onSuccess(String msg) {}
            @Override public void onError(String msg) {}
        });
        // The login dialog is both the listener's target and the dialog that was clicked.
        new DialogClickListener(login, 2).onClick(login, 0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.valraria.android.tv.ui.activity.HomeActivity", started.getComponent().getClassName());
        // With CLEAR_TOP, any activities above a running HomeActivity are closed instead of a new
        // one being stacked on top.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // The activity that hosts the dialog finishes after starting home.
        assertTrue(activity.isFinishing());
    }
}
