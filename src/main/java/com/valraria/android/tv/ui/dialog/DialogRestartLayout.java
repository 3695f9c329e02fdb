/*
 * Builds a settings screen: it inflates a layout, binds its rows, wires a click handler to each
 * row and fills each row's value label from the stored settings. initBinding stores the bound
 * views in the binding field, and setListeners and initViews both read that field, so initBinding
 * has to run before either of them. initViews also caches the label arrays, and confirmRestart
 * later reads homeUiOptions from that cache. restartApp relaunches the package's launch activity
 * and then ends the process. confirmRestart checks a stored flag, switches the home UI setting to
 * index 2 and asks the user whether to restart.
 */
package com.valraria.android.tv.ui.dialog;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.wytv.ldbox.tv.R;

import d9.LongPressHandler;
import app.click.DialogClickListener;

import base.BaseSettingsDialog;

import fa.Prefs;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import h9.OptionClickListener;
import h9.OptionItemClickListener;
import h9.OptionToggleListener;

import java.util.Locale;

import l9.StringArrays;

import o0.AppSettings;

import app.ui.binding.RestartLayoutBinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public class DialogRestartLayout extends BaseSettingsDialog {

    /**
     * Null until initBinding assigns it; every other method reaches the rows through this field.
     */
    public RestartLayoutBinding binding;
    /**
     * The label arrays from here to configCacheOptions are filled by initViews. Each stored
     * setting is an index into its array, so for example quality 1 shows qualityOptions[1].
     */
    public String[] qualityOptions;
    public String[] sizeOptions;
    public String[] episodeOptions;
    public String[] fullscreenMenuKeyOptions;
    public String[] smallWindowBackKeyOptions;
    public String[] homeUiOptions;
    public String[] parseWebviewOptions;
    public String[] configCacheOptions;

    @Override
    public final ViewBinding initBinding() {
        // Passing a null parent with attachToRoot false gives back the bare layout root. The
        // constructor call below casts that root to NestedScrollView, so the layout's root element
        // must be one.
        View view = getLayoutInflater().inflate(R.layout.dialog_restart_layout, null, false);
        // Holds the ID of the lookup in progress. After a break it still names the view that was
        // missing, and that is what the error message reports.
        int id;
        // Each required view is looked up in turn; the first missing one is reported below.
        missingId:
        {
            id = R.id.aggregatedSearch;
            LinearLayout aggregatedSearch = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (aggregatedSearch == null) break missingId;
            id = R.id.aggregatedSearchText;
            TextView aggregatedSearchText = (TextView) ViewBindings.findChildViewById(view, id);
            if (aggregatedSearchText == null) break missingId;
            id = R.id.buttonFeature1;
            Button buttonFeature1 = (Button) ViewBindings.findChildViewById(view, id);
            if (buttonFeature1 == null) break missingId;
            id = R.id.buttonFeature2;
            Button buttonFeature2 = (Button) ViewBindings.findChildViewById(view, id);
            if (buttonFeature2 == null) break missingId;
            id = R.id.configCache;
            LinearLayout configCache = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (configCache == null) break missingId;
            id = R.id.configCacheText;
            TextView configCacheText = (TextView) ViewBindings.findChildViewById(view, id);
            if (configCacheText == null) break missingId;
            id = R.id.display;
            LinearLayout display = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (display == null) break missingId;
            id = R.id.displayText;
            // displayText is only checked for presence; its reference is not kept and is not
            // passed to the binding constructor.
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.episode;
            LinearLayout episode = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (episode == null) break missingId;
            id = R.id.episodeText;
            TextView episodeText = (TextView) ViewBindings.findChildViewById(view, id);
            if (episodeText == null) break missingId;
            id = R.id.fullscreenMenuKey;
            LinearLayout fullscreenMenuKey = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (fullscreenMenuKey == null) break missingId;
            id = R.id.fullscreenMenuKeyText;
            TextView fullscreenMenuKeyText = (TextView) ViewBindings.findChildViewById(view, id);
            if (fullscreenMenuKeyText == null) break missingId;
            id = R.id.homeMenuKey;
            LinearLayout homeMenuKey = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (homeMenuKey == null) break missingId;
            id = R.id.homeMenuKeyText;
            TextView homeMenuKeyText = (TextView) ViewBindings.findChildViewById(view, id);
            if (homeMenuKeyText == null) break missingId;
            id = R.id.homeSiteLock;
            LinearLayout homeSiteLock = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (homeSiteLock == null) break missingId;
            id = R.id.homeSiteLockText;
            TextView homeSiteLockText = (TextView) ViewBindings.findChildViewById(view, id);
            if (homeSiteLockText == null) break missingId;
            id = R.id.homeUI;
            LinearLayout homeUI = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (homeUI == null) break missingId;
            id = R.id.homeUIText;
            TextView homeUIText = (TextView) ViewBindings.findChildViewById(view, id);
            if (homeUIText == null) break missingId;
            // homeUIText1 and homeUIText2 are checked the same way: they are required to exist but
            // are not kept.
            id = R.id.homeUIText1;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.homeUIText2;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.incognito;
            LinearLayout incognito = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (incognito == null) break missingId;
            id = R.id.incognitoText;
            TextView incognitoText = (TextView) ViewBindings.findChildViewById(view, id);
            if (incognitoText == null) break missingId;
            id = R.id.languageText;
            TextView languageText = (TextView) ViewBindings.findChildViewById(view, id);
            if (languageText == null) break missingId;
            id = R.id.parseWebview;
            LinearLayout parseWebview = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (parseWebview == null) break missingId;
            id = R.id.parseWebviewText;
            TextView parseWebviewText = (TextView) ViewBindings.findChildViewById(view, id);
            if (parseWebviewText == null) break missingId;
            id = R.id.quality;
            LinearLayout quality = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (quality == null) break missingId;
            id = R.id.qualityText;
            TextView qualityText = (TextView) ViewBindings.findChildViewById(view, id);
            if (qualityText == null) break missingId;
            id = R.id.removeAd;
            LinearLayout removeAd = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (removeAd == null) break missingId;
            id = R.id.removeAdText;
            TextView removeAdText = (TextView) ViewBindings.findChildViewById(view, id);
            if (removeAdText == null) break missingId;
            id = R.id.reset;
            LinearLayout reset = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (reset == null) break missingId;
            id = R.id.setLanguage;
            LinearLayout setLanguage = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (setLanguage == null) break missingId;
            id = R.id.size;
            LinearLayout size = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (size == null) break missingId;
            id = R.id.sizeText;
            TextView sizeText = (TextView) ViewBindings.findChildViewById(view, id);
            if (sizeText == null) break missingId;
            id = R.id.smallWindowBackKey;
            LinearLayout smallWindowBackKey = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (smallWindowBackKey == null) break missingId;
            id = R.id.smallWindowBackKeyText;
            TextView smallWindowBackKeyText = (TextView) ViewBindings.findChildViewById(view, id);
            if (smallWindowBackKeyText == null) break missingId;
            id = R.id.speed;
            LinearLayout speed = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (speed == null) break missingId;
            id = R.id.speedText;
            TextView speedText = (TextView) ViewBindings.findChildViewById(view, id);
            if (speedText == null) break missingId;
            // The arguments are positional and must follow the constructor's parameter order
            // exactly. Two views of the same type placed in swapped slots would still compile but
            // would bind the wrong rows.
            return binding = new RestartLayoutBinding((NestedScrollView) view,
                    aggregatedSearch, aggregatedSearchText, buttonFeature1, buttonFeature2, configCache,
                    configCacheText, display, episode, episodeText, fullscreenMenuKey,
                    fullscreenMenuKeyText, homeMenuKey, homeMenuKeyText, homeSiteLock, homeSiteLockText,
                    homeUI, homeUIText, incognito, incognitoText, languageText,
                    parseWebview, parseWebviewText, quality, qualityText,
                    removeAd, removeAdText, reset, setLanguage,
                    size, sizeText, smallWindowBackKey, smallWindowBackKeyText,
                    speed, speedText);
        }
        // Resources.getResourceName gives the full "package:type/entry" name, which makes the
        // message more readable than a bare integer ID.
        String resourceName = view.getResources().getResourceName(id);
        // Failing here stops creation at the first missing view, so the binding is never left with
        // null rows.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setListeners() {
        // Each handler receives this dialog and a small number. Within one listener class no
        // number is repeated: OptionItemClickListener and OptionClickListener each get 0 to 5, and
        // OptionToggleListener gets 0 to 6. The same number given to two different classes
        // therefore marks two different rows.
        binding.quality.setOnClickListener(new OptionItemClickListener(this, 0));
        binding.size.setOnClickListener(new OptionClickListener(this, 3));
        binding.episode.setOnClickListener(new OptionItemClickListener(this, 4));
        binding.display.setOnClickListener(new OptionToggleListener(this, 4));
        binding.speed.setOnClickListener(new OptionClickListener(this, 4));
        // Speed is the only row with a long-press handler as well as a click handler.
        binding.speed.setOnLongClickListener(new LongPressHandler(this, 3));
        binding.fullscreenMenuKey.setOnClickListener(new OptionToggleListener(this, 5));
        binding.homeSiteLock.setOnClickListener(new OptionClickListener(this, 5));
        binding.incognito.setOnClickListener(new OptionItemClickListener(this, 5));
        binding.smallWindowBackKey.setOnClickListener(new OptionToggleListener(this, 6));
        binding.homeMenuKey.setOnClickListener(new OptionToggleListener(this, 0));
        binding.aggregatedSearch.setOnClickListener(new OptionClickListener(this, 0));
        binding.removeAd.setOnClickListener(new OptionItemClickListener(this, 1));
        binding.setLanguage.setOnClickListener(new OptionToggleListener(this, 1));
        binding.parseWebview.setOnClickListener(new OptionClickListener(this, 1));
        binding.configCache.setOnClickListener(new OptionItemClickListener(this, 2));
        binding.reset.setOnClickListener(new OptionToggleListener(this, 2));
        binding.homeUI.setOnClickListener(new OptionClickListener(this, 2));
        // Gives the first row focus so key navigation starts at the quality row.
        binding.quality.requestFocus();
        binding.buttonFeature1.setOnClickListener(new OptionItemClickListener(this, 3));
        binding.buttonFeature2.setOnClickListener(new OptionToggleListener(this, 3));
    }

    @Override
    public final void initViews() {
        // The stored value is used directly as an array index. It must lie between 0 and the array
        // length minus one, or an ArrayIndexOutOfBoundsException is thrown while the labels are
        // being filled.
        qualityOptions = StringArrays.getArray(R.array.select_quality);
        binding.qualityText.setText(qualityOptions[AppSettings.getQuality()]);
        sizeOptions = StringArrays.getArray(R.array.select_size);
        binding.sizeText.setText(sizeOptions[AppSettings.getSize()]);
        episodeOptions = StringArrays.getArray(R.array.select_episode);
        binding.episodeText.setText(episodeOptions[AppSettings.getEpisode()]);
        // Speed is a number and has no label array; getScaleText formats it for display.
        binding.speedText.setText(getScaleText());
        fullscreenMenuKeyOptions = StringArrays.getArray(R.array.select_fullscreen_menu_key);
        binding.fullscreenMenuKeyText.setText(fullscreenMenuKeyOptions[AppSettings.getFullscreenMenuKey()]);
        // On/off settings share the two strings returned by getOnOffText and have no array of
        // their own.
        binding.homeSiteLockText.setText(getOnOffText(AppSettings.isHomeSiteLock()));
        binding.incognitoText.setText(getOnOffText(AppSettings.isIncognito()));
        smallWindowBackKeyOptions = StringArrays.getArray(R.array.select_small_window_back_key);
        binding.smallWindowBackKeyText.setText(smallWindowBackKeyOptions[AppSettings.getSmallWindowBackKey()]);
        // The home menu key and language arrays are used only to set the initial text, so they are
        // not cached in fields.
        binding.homeMenuKeyText.setText(StringArrays.getArray(R.array.select_home_menu_key)[AppSettings.getHomeMenuKey()]);
        binding.aggregatedSearchText.setText(getOnOffText(AppSettings.isAggregatedSearch()));
        binding.removeAdText.setText(getOnOffText(AppSettings.isRemoveAd()));
        binding.languageText.setText(StringArrays.getArray(R.array.select_language)[AppSettings.getLanguage()]);
        parseWebviewOptions = StringArrays.getArray(R.array.select_parse_webview);
        binding.parseWebviewText.setText(parseWebviewOptions[AppSettings.getParseWebview()]);
        configCacheOptions = StringArrays.getArray(R.array.select_config_cache);
        binding.configCacheText.setText(configCacheOptions[AppSettings.getConfigCache()]);
        binding.quality.requestFocus();
        // This cache is what confirmRestart reads with index 2, so the array needs at least three
        // entries and initViews must have run before confirmRestart.
        homeUiOptions = StringArrays.getArray(R.array.select_home_ui);
        binding.homeUIText.setText(homeUiOptions[AppSettings.getHomeUI()]);
    }

    public final String getScaleText() {
        // Gives two decimals with the device locale's separator: a speed of 1.5 appears as "1.50"
        // under an English locale and as "1,50" under a German one. The %.2f pattern requires a
        // floating-point or BigDecimal argument.
        return String.format(Locale.getDefault(), "%.2f", AppSettings.getSpeed());
    }

    public final String getOnOffText(boolean enabled) {
        // Selects one of two string resources, so the on and off text follows the app's
        // translations.
        return getString(enabled ? R.string.setting_on : R.string.setting_off);
    }

    public final void restartApp() {
        // Asks the package manager for this package's own launcher intent, so the restart opens
        // the same entry screen the home launcher uses.
        Intent launchIntent = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
        // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing instance of the target,
        // and FLAG_ACTIVITY_NEW_TASK lets the target start as the root of a task.
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(launchIntent);
        // Because the start request is already with the system before the process is killed, the
        // app comes back in a new process where every static value is loaded again.
        finish();
        System.exit(0);
    }

    // When the "app_e" preference is set, switches the home UI and offers a restart.
    public static void confirmRestart(DialogRestartLayout dialog) {
        // The branch runs whenever the returned string is anything other than exactly "false".
        // Since equals is case-sensitive, both "true" and "False" enter it; "false" is also passed
        // as the fallback argument to Prefs.get.
        if (!Prefs.get("app_e", "false").equals("false")) {
            // Saves home UI index 2 and sets the row's label to the same index, so the screen
            // matches the stored value without refilling every label.
            AppSettings.putHomeUI(2);
            dialog.binding.homeUIText.setText(dialog.homeUiOptions[2]);
            AppSettings.putHomeUiState(false);
            // For MaterialAlertDialogBuilder, a theme override of 0 means the default Material
            // dialog theme is used, with the dialog itself as the context.
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(dialog, 0);
            builder.setTitle(R.string.dialog_restart_app);
            builder.setMessage(R.string.dialog_restart_app_tip);
            // The negative button passes no handler. Only the positive button is given an action,
            // through DialogClickListener with kind 1.
            builder.setNegativeButton(R.string.dialog_negative, null)
                    .setPositiveButton(R.string.dialog_positive, new DialogClickListener(dialog, 1)).show();
        }
    }
}
