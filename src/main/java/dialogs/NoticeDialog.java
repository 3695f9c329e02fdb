package dialogs;

import android.app.Activity;

import e9.NoticeAdapter;

/** Lists the notices and opens at the adapter's position. */
public class NoticeDialog {

    public final NoticeAdapter adapter = new NoticeAdapter();

    public NoticeDialog(Activity activity) {
    }

    public void show() {
    }
}
