/*
 * Each click reads one AppSettings value, writes the next one and re-reads it into the matching
 * row's text, so display and store stay in step; kind 2 instead passes the dialog to
 * confirmRestart.
 */
package h9;

import android.view.View;

import com.valraria.android.tv.ui.dialog.DialogRestartLayout;

import o0.AppSettings;

/**
 * Click listener of the settings screen; kind picks the row: 0 aggregated search, 1 parse webview,
 * 2 home UI (confirmRestart), 3 size, 4 speed (0.25 up to 3, then back to 0.5), 5 home site lock.
 */
public final class OptionClickListener implements View.OnClickListener {
    public final int kind;
    public final DialogRestartLayout dialog;

    @Override
    public final void onClick(View view) {
        DialogRestartLayout dialog = this.dialog;
        switch (this.kind) {
            case 0:
                AppSettings.putAggregatedSearch(!AppSettings.isAggregatedSearch());
                dialog.binding.aggregatedSearchText.setText(dialog.getOnOffText(AppSettings.isAggregatedSearch()));
                return;
            case 1:
                // Wraps through parseWebviewOptions: with 2 options, 0 goes to 1 and 1 back to 0;
                // the text is read after the write, so it shows the stored value.
                AppSettings.putParseWebview((AppSettings.getParseWebview() + 1) % dialog.parseWebviewOptions.length);
                dialog.binding.parseWebviewText.setText(dialog.parseWebviewOptions[AppSettings.getParseWebview()]);
                return;
            case 2:
                DialogRestartLayout.confirmRestart(dialog);
                return;
            case 3:
                // The same wrap for sizes: with 3 options, 2 becomes (2 + 1) % 3 = 0.
                AppSettings.putSize((AppSettings.getSize() + 1) % dialog.sizeOptions.length);
                dialog.binding.sizeText.setText(dialog.sizeOptions[AppSettings.getSize()]);
                return;
            case 4:
                // Steps by 0.25, so 2.75 becomes 3.0; at 3.0 or more the next click drops to 0.5,
                // not to 0.25.
                AppSettings.putSpeed(AppSettings.getSpeed() >= 3 ? 0.5f : AppSettings.getSpeed() + 0.25f);
                dialog.binding.speedText.setText(dialog.getScaleText());
                return;
            // Every kind other than 0 to 4 lands here, not only 5.
            default:
                AppSettings.putHomeSiteLock(!AppSettings.isHomeSiteLock());
                dialog.binding.homeSiteLockText.setText(dialog.getOnOffText(AppSettings.isHomeSiteLock()));
                return;
        }
    }

    public OptionClickListener(DialogRestartLayout dialog, int kindId) {
        this.kind = kindId;
        this.dialog = dialog;
    }
}
