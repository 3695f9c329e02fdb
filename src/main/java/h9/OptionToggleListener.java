/*
 * Handles taps on the settings screen's rows according to the kind given at construction. Cycling
 * rows add one to the stored index and take it modulo the option array's length, write it through
 * AppSettings, and then label the row with the entry at the value read back. The other kinds clear
 * preferences, restart the app or open the system display settings.
 */
package h9;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.valraria.android.tv.ui.dialog.DialogRestartLayout;
import com.wytv.ldbox.tv.R;

import fa.Prefs;

import l9.StringArrays;

import o0.AppSettings;

/**
 * Click listener of the settings screen; kind picks the view: 0 home menu key, 1 language, 2 reset
 * (the screen's values but home UI to their defaults), 3 the second feature button (restarts the
 * app), 4 display (system display settings), 5 fullscreen menu key, 6 small window back key.
 */
public final class OptionToggleListener implements View.OnClickListener {
    public final int kind;
    public final DialogRestartLayout dialog;

    @Override
    public final void onClick(View view) {
        DialogRestartLayout dialog = this.dialog;
        switch (this.kind) {
            case 0:
                // The options are fetched from resources on each click, and the modulo wraps the
                // last entry back to the first: with three keys, index 2 becomes 0.
                String[] homeMenuKeys = StringArrays.getArray(R.array.select_home_menu_key);
                AppSettings.putHomeMenuKey((AppSettings.getHomeMenuKey() + 1) % homeMenuKeys.length);
                dialog.binding.homeMenuKeyText.setText(homeMenuKeys[AppSettings.getHomeMenuKey()]);
                return;
            case 1:
                String[] languages = StringArrays.getArray(R.array.select_language);
                AppSettings.putLanguage((AppSettings.getLanguage() + 1) % languages.length);
                dialog.binding.languageText.setText(languages[AppSettings.getLanguage()]);
                return;
            case 2:
                // Each listed key is written as null. Keys not listed, such as home_ui,
                // home_ui_state, caption, http_type and level, keep their values.
                for (String key : new String[]{"quality", "size", "episode", "speed", "fullscreen_menu_key", "home_site_lock", "incognito",
                        "small_window_back_key", "home_menu_key", "aggregated_search", "remove_ad", "language", "parse_webview", "config_cache"}) {
                    Prefs.put(key, null);
                }
                // initViews runs only after every key is written, so the rows redraw from the
                // cleared values.
                dialog.initViews();
                return;
            case 3:
                dialog.restartApp();
                return;
            case 4:
                dialog.startActivity(new Intent(Settings.ACTION_DISPLAY_SETTINGS));
                return;
            case 5:
                // This row cycles over the dialog's own option array rather than a resource array,
                // so that array's length sets the wrap point.
                AppSettings.putFullscreenMenuKey((AppSettings.getFullscreenMenuKey() + 1) % dialog.fullscreenMenuKeyOptions.length);
                dialog.binding.fullscreenMenuKeyText.setText(dialog.fullscreenMenuKeyOptions[AppSettings.getFullscreenMenuKey()]);
                return;
            default:
                AppSettings.putSmallWindowBackKey((AppSettings.getSmallWindowBackKey() + 1) % dialog.smallWindowBackKeyOptions.length);
                dialog.binding.smallWindowBackKeyText.setText(dialog.smallWindowBackKeyOptions[AppSettings.getSmallWindowBackKey()]);
                return;
        }
    }

    public OptionToggleListener(DialogRestartLayout dialog, int kindId) {
        this.kind = kindId;
        this.dialog = dialog;
    }
}
