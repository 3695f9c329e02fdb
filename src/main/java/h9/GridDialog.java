package h9;

import android.app.Activity;
import android.app.Dialog;

import androidx.leanback.widget.VerticalGridView;

/** A dialog showing one grid; the owner sets its adapter. */
public class GridDialog {

    public final VerticalGridView view;
    public final Dialog dialog;

    public GridDialog(Activity activity) {
        view = new VerticalGridView(activity);
        dialog = new Dialog(activity);
        dialog.setContentView(view);
    }

    public void show() {
        dialog.show();
    }
}
