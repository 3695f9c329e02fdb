/*
 * Launches the home activity against a StubServer whose address is stored as adm_url, then checks
 * what the loaded config produces. That covers the type tabs and their filters, the home row of
 * videos, stats records, notices and the forwarding of a view intent to the player. Loading
 * finishes asynchronously, so waitFor polls a condition while draining the main looper. Other
 * tests cover a failure with a message, one with neither message nor key that offers the saved
 * backup, and a failure that arrives before the home fragment is initialized.
 */
package home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.leanback.widget.ListRow;

import com.valraria.android.tv.db.AppDatabase;
import com.valraria.android.tv.ui.activity.HomeActivity;
import com.valraria.android.tv.ui.activity.UserActivity;
import com.valraria.android.tv.ui.activity.VideoActivity;
import com.valraria.android.tv.ui.custom.ProgressLayout;
import com.wytv.ldbox.tv.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import bean.VodType;
import fa.Prefs;
import kit.Store;
import manager.AdmStore;
import stats.StatsManager;
import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * A new server per test, stopped in tearDown, so each test sets up its own content.
     */
    StubServer stub;

    @Before
    public void setUp() throws Exception {
        stub = new StubServer();
        Prefs.put("adm_url", stub.url());
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    /**
     * Polls at most 500 times, idling the main looper and sleeping 20 ms each round, about ten
     * seconds in all, and fails with "timed out" once the 500th check is still unmet;
     * PlayScreensTest reuses it.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue("timed out", i < 500);
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    HomeActivity launch(Intent intent) throws InterruptedException {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        waitFor(() -> activity.result != null);
        // result is set once loading ends; 200 ms more of looper time runs work posted with a
        // short delay after that.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        return activity;
    }

    @Test
    public void loadsConfigAndHomeData() throws Exception {
        stub.content.key = "home";
        // The category list spells the series name 劇集 while the type is named 剧集; the tab at index
        // 1 still shows 剧集.
        stub.content.categories.addAll(List.of("劇集", "电影"));
        stub.content.types.putAll(Map.of("1", "电影", "2", "剧集", "3", "综艺"));
        stub.content.filters.put("1", List.of(Map.of("key", "area", "name", "地区")));
        stub.content.videos.addAll(List.of("甲", "乙"));
        Prefs.put("home_style", 1);
        Prefs.put("app_e", "true");
        // A stats record stored before launch survives: the records below keep "old" and append
        // the one new entry.
        Prefs.put("stats", List.of("old"));
        stub.accounts.addNotice("公告", "内容");
        // Cleared before launch so that the notice list awaited below is filled during this
        // launch.
        AdmStore.adm = null;
        // A view intent carrying a media address is forwarded to VideoActivity, whose player must
        // hold that same address.
        HomeActivity activity = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("http://v/1.mp4")));
        assertFalse(activity.loading);
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), play.getComponent().getClassName());
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, play).setup().get();
        assertEquals(Uri.parse("http://v/1.mp4"), video.player.getCurrentMediaItem().localConfiguration.uri);
        // Notices may still be missing when the home result is set, so they are awaited on their
        // own.
        waitFor(() -> AdmStore.getNoticeList() != null);
        assertEquals("公告", AdmStore.getNoticeList().get(0).getTitle());
        activity.binding.user.performClick();
        assertEquals(UserActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Index 1 holds the series type and index 2 the movie type.
        assertEquals(3, activity.adapter.size());
        VodType series = (VodType) activity.adapter.get(1), movie = (VodType) activity.adapter.get(2);
        assertEquals("电影", movie.getTypeName());
        assertEquals("剧集", ((android.widget.TextView) activity.binding.types.getChildAt(1)).getText().toString());
        // Filters for type 1 are cached under filter_home_1 and attached to the movie type; the
        // series type gets none.
        assertTrue(Store.getString("filter_home_1").contains("地区"));
        assertEquals("area", movie.getFilters().get(0).getKey());
        assertTrue(series.getFilters().isEmpty());
        assertEquals(1, activity.getHomeFragment().rowAdapter.size());
        assertEquals(2, ((ListRow) activity.getHomeFragment().rowAdapter.get(0)).getAdapter().size());
        assertEquals(List.of("old", "1|甲|uploads/vod/1.png|第1集"), StatsManager.records);
        assertEquals(View.GONE, bar(activity).getVisibility());
        // No live groups are configured here, so the live entry stays hidden.
        assertEquals(View.GONE, activity.binding.live.getVisibility());
        stub.content.types.remove("2");
        // Reloading after type 2 is removed shrinks the adapter to 2 while the row adapter still
        // holds one row, so a reload replaces rows instead of adding to them.
        activity.initConfig();
        waitFor(() -> activity.adapter.size() == 2);
        assertEquals(1, activity.getHomeFragment().rowAdapter.size());
    }

    @Test
    public void failureShowsTheMessage() throws Exception {
        stub.content.msg = "服务器维护中";
        HomeActivity activity = launch(new Intent());
        // A failure with a message shows it as a toast and offers no backup dialog; result is
        // still set, with no types.
        assertEquals("服务器维护中", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.result.getTypes().isEmpty());
        assertFalse(activity.loading);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(View.GONE, bar(activity).getVisibility());
    }

    @Test
    public void emptyFailureOffersTheBackup() throws Exception {
        // The backup is written before launch; neither a message nor a key is set on the server,
        // and this launch shows the backup dialog.
        Files.write(AppDatabase.getBackupFile().toPath(), "{\"code\":1,\"home\":{\"key\":\"home\",\"categories\":[\"电影\"]}}".getBytes());
        stub.content.types.put("1", "电影");
        HomeActivity activity = launch(new Intent());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        // Cancel keeps the failed state and restores nothing.
        assertEquals(1, activity.adapter.size());
        // The backup file is still on disk, so a second launch offers it again; confirm loads it
        // and the adapter grows to 2.
        HomeActivity restored = launch(new Intent());
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        waitFor(() -> restored.adapter.size() == 2);
        assertEquals("已从备份恢复", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failureBeforeTheFragmentSetsTheStateLater() throws Exception {
        stub.content.msg = "服务器维护中";
        // Only create() runs, so the result arrives while the home fragment is not yet
        // initialized.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).create();
        HomeActivity activity = controller.get();
        waitFor(() -> activity.result != null);
        assertFalse(activity.getHomeFragment().initialized);
        controller.start().resume();
        // The failure state is applied only after resume: the bar shows at first and is gone
        // within one second of looper time.
        assertEquals(View.VISIBLE, bar(activity).getVisibility());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, bar(activity).getVisibility());
    }

    static View bar(HomeActivity activity) {
        return ((ProgressLayout) activity.getHomeFragment().binding.progress).progressBar;
    }
}
