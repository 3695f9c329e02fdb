package h9;

import android.view.View;

import com.valraria.android.tv.ui.dialog.DialogRestartLayout;

import o0.AppSettings;

/**
 * Click listener of the settings screen; kind picks the view: 0 quality, 1 remove ads, 2 config
 * cache, 3 the first feature button (closes the screen), 4 episode, 5 incognito. A list row steps to
 * its next entry, wrapping at the end; an on/off row flips. The stored value then sets the label.
 */
public final class OptionItemClickListener implements View.OnClickListener {
    public final int kind;
    public final DialogRestartLayout dialog;

    @Override
    public final void onClick(View view) {
        DialogRestartLayout dialog = this.dialog;
        switch (this.kind) {
            case 0:
                AppSettings.putQuality((AppSettings.getQuality() + 1) % dialog.qualityOptions.length);
                dialog.binding.qualityText.setText(dialog.qualityOptions[AppSettings.getQuality()]);
                return;
            case 1:
                AppSettings.putRemoveAd(!AppSettings.isRemoveAd());
                dialog.binding.removeAdText.setText(dialog.getOnOffText(AppSettings.isRemoveAd()));
                return;
            case 2:
                AppSettings.putConfigCache((AppSettings.getConfigCache() + 1) % dialog.configCacheOptions.length);
                dialog.binding.configCacheText.setText(dialog.configCacheOptions[AppSettings.getConfigCache()]);
                return;
            case 3:
                dialog.finish();
                return;
            case 4:
                AppSettings.putEpisode((AppSettings.getEpisode() + 1) % dialog.episodeOptions.length);
                dialog.binding.episodeText.setText(dialog.episodeOptions[AppSettings.getEpisode()]);
                return;
            default:
                AppSettings.putIncognito(!AppSettings.isIncognito());
                dialog.binding.incognitoText.setText(dialog.getOnOffText(AppSettings.isIncognito()));
                return;
        }
    }

    public OptionItemClickListener(DialogRestartLayout dialog, int kindId) {
        this.kind = kindId;
        this.dialog = dialog;
    }
}
