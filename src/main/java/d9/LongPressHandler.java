package d9;

import android.view.View;

import com.valraria.android.tv.ui.dialog.DialogRestartLayout;

import o0.AppSettings;

/** Long-press listener of the settings screen; kind 3 (speed) puts the speed back to 1. */
public final class LongPressHandler implements View.OnLongClickListener {
    public final int kind;
    public final DialogRestartLayout dialog;

    @Override
    public final boolean onLongClick(View view) {
        AppSettings.putSpeed(1.0f);
        this.dialog.binding.speedText.setText(this.dialog.getScaleText());
        return true;
    }

    public LongPressHandler(DialogRestartLayout dialog, int kindId) {
        this.kind = kindId;
        this.dialog = dialog;
    }
}
