/*
 * Reaches the settings activity through the first row of the settings hub and checks every action
 * and item row, with a StubServer behind the config reload and the update check. A row either
 * opens a dialog, read back as the latest dialog Robolectric has recorded, or starts another
 * screen, read from the activity's shadow. Dialog choices are verified through Prefs, AppSettings
 * and the activity's index. Toasts from asynchronous work are awaited by polling until the text
 * differs from the one already shown.
 */
package setting;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.media3.datasource.okhttp.OkHttpDataSource;

import com.valraria.android.tv.ui.activity.HomeActivity;
import com.valraria.android.tv.ui.activity.SettingActivity;
import com.valraria.android.tv.ui.activity.SettingCustomActivity;
import com.valraria.android.tv.ui.activity.SettingDanmuActivity;
import com.valraria.android.tv.ui.activity.SettingNavActivity;
import com.valraria.android.tv.ui.activity.SettingPlayerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.media.MediaSourceHelper;
import fa.Prefs;
import o0.AppSettings;
import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    StubServer stub;
    SettingActivity activity;

    @Before
    public void setUp() throws Exception {
        stub = new StubServer();
        Prefs.put("adm_url", stub.url());
        // Reached as the user reaches it: the first row of the settings hub.
        SettingNavActivity hub = Robolectric.buildActivity(SettingNavActivity.class).setup().get();
        ((ViewGroup) ((ViewGroup) hub.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0).performClick();
        // Built from the intent the hub started, so the screen gets whatever the hub puts in it.
        activity = Robolectric.buildActivity(SettingActivity.class, shadowOf(hub).getNextStartedActivity()).setup().get();
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    /**
     * Clicks the child at that index and returns the latest dialog so far, which for a row that
     * only starts a screen is an earlier dialog or null.
     */
    AlertDialog action(int code) {
        activity.binding.actions.getChildAt(code).performClick();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Same as action, for the items container.
     */
    AlertDialog item(int code) {
        activity.binding.items.getChildAt(code).performClick();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    String started() {
        // Throws NullPointerException when nothing was started.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Polls up to 500 times, 20 ms apart, while the latest toast still equals before, where null
     * means no toast yet; it does not fail on timeout but returns the unchanged text for the
     * assertion to report.
     */
    String toast(String before) throws InterruptedException {
        for (int i = 0; i < 500 && java.util.Objects.equals(before, ShadowToast.getTextOfLatestToast()); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void action0ConfirmsTheRestart() {
        // Negative leaves the screen in place and starts nothing.
        action(0).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        action(0).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        // Positive relaunches home with CLEAR_TASK set and finishes this screen.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void action1ReloadsTheConfig() throws Exception {
        stub.content.key = "home";
        // The reload first shows a success toast; a server message then replaces it, and the
        // shared progress dialog is hidden after either.
        activity.binding.actions.getChildAt(1).performClick();
        assertEquals("配置已刷新", toast(null));
        stub.content.msg = "配置错误";
        activity.binding.actions.getChildAt(1).performClick();
        assertEquals("配置错误", toast("配置已刷新"));
        assertFalse(utils.Logger.progress.isShowing());
    }

    @Test
    public void actionsOpenTheirDialogsAndScreens() {
        // Set before the dialog opens, so the checked row reflects it.
        activity.index = 2;
        ListView list = action(2).getListView();
        assertEquals(2, list.getCheckedItemPosition());
        list.performItemClick(null, 1, 1);
        assertEquals(1, activity.getCurrentIndex());
        // Picking row 1 sets the current index and stores it as line.
        assertEquals(1, (int) Prefs.get("line", 0));
        action(3);
        assertEquals(SettingDanmuActivity.class.getName(), started());
        list = action(4).getListView();
        // auto_play defaults to true, shown as row 0; picking row 1 stores false.
        assertEquals(0, list.getCheckedItemPosition());
        list.performItemClick(null, 1, 1);
        assertFalse(Prefs.get("auto_play", true));
    }

    @Test
    public void itemsOpenTheirDialogsAndScreens() {
        activity.index = 2;
        ListView list = item(0).getListView();
        // Opening item 0 resets the index to 0.
        assertEquals(0, activity.index);
        assertEquals(0, list.getCheckedItemPosition());
        list.performItemClick(null, 1, 1);
        assertEquals(1, (int) Prefs.get("source", 0));
        // Each click advances the level by one, wrapping from 4 back to 1.
        for (int level : new int[]{2, 3, 4, 1}) {
            item(1);
            assertEquals(level, AppSettings.getLevel());
        }
        item(2);
        assertEquals(SettingCustomActivity.class.getName(), started());
        // The info dialog shows level 1, where the loop above left it.
        assertTrue(((android.widget.TextView) item(5).findViewById(android.R.id.message)).getText().toString().contains("等级：1"));
    }

    @Test
    public void playerSettingsSetTheHttpTypeAndCaptionStyle() {
        item(4);
        SettingPlayerActivity player = Robolectric.buildActivity(SettingPlayerActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // Fetched before the switch as well, so the check after the click covers a factory that
        // already existed.
        MediaSourceHelper.getHttpDataSourceFactory();
        player.http.performClick();
        assertEquals("HTTP类型：OkHttp", player.http.getText().toString());
        assertTrue(MediaSourceHelper.getHttpDataSourceFactory() instanceof OkHttpDataSource.Factory);
        // edgeType is 1 while the system caption style is off and 0 once it is on.
        assertEquals(1, MediaSourceHelper.getCaptionStyle().edgeType);
        player.caption.performClick();
        assertEquals("系统字幕样式：开", player.caption.getText().toString());
        assertEquals(0, MediaSourceHelper.getCaptionStyle().edgeType);
    }

    @Test
    public void item3ChecksForUpdates() throws Exception {
        item(3);
        assertEquals("已是最新版本", toast(null));
        // A higher version on the server changes the result to a new version found.
        stub.content.version = 99;
        item(3);
        assertEquals("发现新版本", toast("已是最新版本"));
    }
}
