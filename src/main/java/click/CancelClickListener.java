/*
 * Dismisses the dialog of the RestoreDialog held in target. Every kind reaches the single default
 * branch, so target must always be a RestoreDialog, or the cast throws.
 */
package click;

import android.view.View;

import dialogs.RestoreDialog;

/** A cancel button; kind 14 closes the restore dialog. */
public final class CancelClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public CancelClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default:
                ((RestoreDialog) this.target).dialog.dismiss();
                return;
        }
    }
}
