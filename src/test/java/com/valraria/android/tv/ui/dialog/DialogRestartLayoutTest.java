/*
 * Drives the restart-layout activity through Robolectric and checks each row's label against what
 * AppSettings stores. Values are put before launch and read back as labels, and row clicks, a long
 * click and the reset row change them. A freshly built activity must then show the same labels,
 * which proves the values were saved. The home UI row is tested on its own because it asks for a
 * restart whose confirm button ends the process through System.exit. The last test breaks the
 * inflation of one view and checks the error the binding raises.
 */
package com.valraria.android.tv.ui.dialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.wytv.ldbox.tv.R;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.ui.binding.RestartLayoutBinding;
import fa.Prefs;
import o0.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class DialogRestartLayoutTest {

    /**
     * Each call runs create, start and resume on a new activity, so its labels come only from
     * stored settings.
     */
    static RestartLayoutBinding open() {
        return Robolectric.setupActivity(DialogRestartLayout.class).binding;
    }

    /**
     * Joins the 15 label texts in a fixed order, each followed by '|', so one string compares
     * every row at once; the expected strings in the tests follow this order.
     */
    static String labels(RestartLayoutBinding b) {
        StringBuilder s = new StringBuilder();
        for (TextView t : new TextView[]{b.qualityText, b.sizeText, b.episodeText, b.speedText, b.fullscreenMenuKeyText,
                b.homeSiteLockText, b.incognitoText, b.smallWindowBackKeyText, b.homeMenuKeyText, b.aggregatedSearchText,
                b.removeAdText, b.languageText, b.parseWebviewText, b.configCacheText, b.homeUIText}) s.append(t.getText()).append('|');
        return s.toString();
    }

    @Test
    public void opensShowingStoredValues() {
        // Incognito and remove-ad are left unset, so their labels show the default 关.
        AppSettings.putQuality(3); AppSettings.putSize(2); AppSettings.putEpisode(1); AppSettings.putSpeed(1.5f);
        AppSettings.putFullscreenMenuKey(1); AppSettings.putHomeSiteLock(true); AppSettings.putSmallWindowBackKey(1);
        AppSettings.putHomeMenuKey(1); AppSettings.putAggregatedSearch(true); AppSettings.putLanguage(2);
        AppSettings.putParseWebview(1); AppSettings.putConfigCache(2); AppSettings.putHomeUI(1);
        assertEquals("蓝光|4:3|倒序|1.50|显示设置|开|关|返回全屏|刷新首页|开|关|English|X5内核|缓存一周|简洁|", labels(open()));
    }

    @Test
    public void eachRowChangesAndStoresItsValue() {
        AppSettings.putQuality(3);
        // Quality starts at 3 (蓝光); one click below moves it to 标清, the same label reset gives.
        DialogRestartLayout a = Robolectric.setupActivity(DialogRestartLayout.class);
        RestartLayoutBinding b = a.binding;
        // One click on each of 14 rows; homeUI is left out because its click depends on the app_e
        // pref and can open a dialog.
        for (View row : new View[]{b.quality, b.size, b.episode, b.speed, b.fullscreenMenuKey, b.homeSiteLock, b.incognito,
                b.smallWindowBackKey, b.homeMenuKey, b.aggregatedSearch, b.removeAd, b.setLanguage, b.parseWebview, b.configCache}) row.performClick();
        assertEquals("标清|16:9|倒序|1.25|显示设置|开|开|返回全屏|刷新首页|开|开|繁體中文|X5内核|缓存一天|默认|", labels(b));
        // A second activity built only from stored values must match, so each click was saved and
        // not merely shown.
        assertEquals(labels(b), labels(open()));
        b.episode.performClick();
        // A long click returns speed from 1.25 to 1.00, stored as 1.0; the second episode click
        // above turns 倒序 back to 正序, stored as 0.
        b.speed.performLongClick();
        assertEquals("正序|1.00|0|1.0", b.episodeText.getText() + "|" + b.speedText.getText() + "|" + AppSettings.getEpisode() + "|" + AppSettings.getSpeed());
        b.reset.performClick();
        assertEquals("标清|默认|正序|1.00|显示菜单|关|关|退出小窗|显示菜单|关|关|简体中文|系统内核|每次更新|默认|", labels(b));
        assertEquals(labels(b), labels(open()));
        b.display.performClick();
        assertEquals(Settings.ACTION_DISPLAY_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
        b.buttonFeature1.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void homeUiSwitchesAndRestarts() {
        DialogRestartLayout a = Robolectric.setupActivity(DialogRestartLayout.class);
        // Without the app_e pref the click leaves homeUI at 0 and shows no dialog.
        a.binding.homeUI.performClick();
        assertEquals(0, AppSettings.getHomeUI());
        assertNull(ShadowDialog.getLatestDialog());
        Prefs.put("app_e", "true");
        a.binding.homeUI.performClick();
        // With app_e set to "true" the same click jumps straight to 2, labelled 新版, and asks to
        // restart.
        assertEquals("2新版", AppSettings.getHomeUI() + a.binding.homeUIText.getText().toString());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        System.setSecurityManager(new SecurityManager() { // System.exit throws instead of ending the test JVM
            // Granting every other permission lets the finally block put the null manager back.
            @Override public void checkPermission(Permission perm) {}
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
        });
        try {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The exit runs only when the main looper handles the work the click posted, so the
            // exception surfaces from idle() with status 0.
            assertEquals("exit 0", assertThrows(SecurityException.class, () -> shadowOf(getMainLooper()).idle()).getMessage());
        } finally {
            System.setSecurityManager(null);
        }
        Intent intent = shadowOf(a).getNextStartedActivity();
        // The relaunch intent is started before the exit; both CLEAR_TOP and NEW_TASK must be set,
        // and the mask ignores any other flags.
        assertEquals("com.valraria.android.tv.ui.activity.HomeActivity", intent.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK;
        assertEquals(flags, intent.getFlags() & flags);
        assertTrue(a.isFinishing());
    }

    @Test
    public void missingViewIsNamed() {
        // buildActivity does not call onCreate, so the factory below is installed before the
        // layout is inflated.
        ActivityController<DialogRestartLayout> c = Robolectric.buildActivity(DialogRestartLayout.class);
        // Returning null for every other view leaves its inflation to the default path.
        c.get().getLayoutInflater().setFactory((name, context, attrs) -> // speedText comes without its id
                attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "id", 0) == R.id.speedText ? new TextView(context) : null);
        // setup wraps the failure; the loop below walks to the root cause, which carries the
        // binding's message.
        Throwable t = assertThrows(Throwable.class, c::setup);
        while (t.getCause() != null) t = t.getCause();
        assertTrue(t instanceof NullPointerException);
        assertEquals("Missing required view with ID: com.wytv.ldbox.tv:id/speedText", t.getMessage());
    }
}
