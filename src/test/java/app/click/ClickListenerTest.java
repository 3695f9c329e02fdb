/*
 * Robolectric tests of the click listeners. Each test builds a real adapter, dialog or activity,
 * clicks a view, and checks where the click went. The shared got list collects callback arguments
 * in order. The cases cover notice pages opened with the token cookie, list and search picks
 * reaching their owner, autoSelect reaching the video pick, and the crash screen's close and
 * restart buttons.
 */
package app.click;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.tencent.smtt.sdk.WebView;
import com.valraria.android.tv.lvdou.bean.Adm;
import com.valraria.android.tv.ui.activity.VideoActivity;
import com.wytv.ldbox.tv.R;

import d9.VideoHolder;
import dialogs.NoticeDialog;
import fa.Prefs;
import h9.ListPagerHolder;
import h9.SearchResultDialog;
import j9.VideoListAdapter;
import k9.ListAdapterHolder;
import manager.AdmStore;
import o8.*;
import q6.Entry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ClickListenerTest {

    /**
     * JUnit makes a new test instance per method, so each test starts with an empty list.
     */
    final List<Object> got = new ArrayList<>();
    final Activity activity = Robolectric.setupActivity(Activity.class);

    class Video extends VideoActivity {
        /**
         * Records autoSelect together with the picked video, so the flag's value at the moment of
         * the pick can be checked.
         */
        public void selectVideo(VideoInfo v) { got.add(autoSelect); got.add(v); }
    }

    /** Clicks the item view that the adapter makes and binds for the first item. */
    static void click(RecyclerView.Adapter adapter) {
        // Static, so it builds its own activity for the parent instead of using the test's field.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(Robolectric.setupActivity(Activity.class)), 0);
        adapter.bindViewHolder(holder, 0);
        holder.itemView.performClick();
    }

    /**
     * Sets only an id and content; content may be a URL followed by '|' and more text, as the web
     * notice below uses.
     */
    static Adm.DataBean.NoticeListBean notice(int id, String content) {
        Adm.DataBean.NoticeListBean notice = new Adm.DataBean.NoticeListBean();
        notice.id = id;
        notice.content = content;
        return notice;
    }

    @Test
    public void noticeOpensPageWithTokenOrShowsText() throws Exception {
        StubServer server = new StubServer();
        Prefs.put("adm_url", server.url());
        Prefs.put("token", "t1");
        // With no notices in AdmStore yet, the dialog shows an empty list.
        NoticeDialog empty = new NoticeDialog(activity);
        empty.show();
        assertEquals(0, empty.adapter.getItemCount());
        AdmStore.adm = new Adm();
        AdmStore.adm.data = new Adm.DataBean();
        AdmStore.adm.data.noticeList = List.of(notice(7, server.url() + "a.html|b"), notice(8, "公告内容"));
        NoticeDialog dialog = new NoticeDialog(activity);
        // A preset position is kept: after show and idling, the list's selection is 1.
        dialog.adapter.position = 1;
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, dialog.binding.recycler.getSelectedPosition());
        View web = dialog.binding.recycler.getChildAt(0);
        // Clicked twice, yet read_messages ends with id 7 only once.
        web.performClick();
        web.performClick();
        WebView webView = (WebView) dialog.binding.webView;
        assertEquals(View.VISIBLE, webView.getVisibility());
        // Only the part of the content before '|' is loaded as the page.
        assertEquals(server.url() + "a.html", shadowOf((android.webkit.WebView) webView.getView()).getLastLoadedUrl());
        // Opening the page sets a token cookie for the server from the stored token, t1.
        assertEquals("token=t1", CookieManager.getInstance().getCookie(server.url()));
        assertEquals(List.of("7"), Prefs.get("read_messages", new ArrayList<>()));
        assertTrue(dialog.webMode);
        // Clicking the text notice leaves web mode and shows its content in an alert.
        dialog.binding.recycler.getChildAt(1).performClick();
        assertFalse(dialog.webMode);
        assertEquals("公告内容", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        server.stop();
    }

    @Test
    public void listItemReachesItsListener() {
        Entry entry = new Entry();
        entry.value = "v";
        // The click hands the entry's value, not the entry itself, to the listener.
        click(new ListAdapterHolder(got::add, List.of(new ListAdapterHolder.Item(entry))));
        assertEquals(List.of("v"), got);
    }

    @Test
    public void searchResultAndEntryReachTheOwnerAndClose() {
        SearchResult result = new SearchResult();
        Entry entry = new Entry();
        SearchResultDialog search = new SearchResultDialog(activity, List.of(result), got::add);
        ListPagerHolder pager = new ListPagerHolder(activity, List.of(entry), got::add);
        search.show();
        pager.show();
        // Each click passes the picked item to the owner and closes its dialog, so got ends with
        // the result and then the entry.
        click(search.adapter);
        click(pager.adapter);
        assertEquals(List.of(result, entry), got);
        assertFalse(search.dialog.isShowing() || pager.dialog.isShowing());
    }

    @Test
    public void videoListKeepsAutoSelect() {
        Video video = new Video();
        // Set before the click, so got shows the flag still true when selectVideo receives the
        // video.
        video.autoSelect = true;
        VideoInfo first = new VideoInfo();
        click(new VideoListAdapter(new VideoHolder(video), List.of(first)));
        assertEquals(List.of(true, first), got);
    }

    @Test
    public void errorScreenClosesOrRestartsTheApp() {
        // Restart goes to VideoActivity, so the restart button's next started activity can be
        // checked by that name.
        CaocConfig config = CaocConfig.Builder.create().restartActivity(VideoActivity.class).get();
        Intent intent = new Intent(activity, DefaultErrorActivity.class)
                .putExtra("cat.ereza.customactivityoncrash.EXTRA_CONFIG", config)
                .putExtra("cat.ereza.customactivityoncrash.EXTRA_STACK_TRACE", "java.lang.RuntimeException: 出错");
        // One screen per button, since each click finishes its activity and ends the process.
        DefaultErrorActivity close = Robolectric.buildActivity(DefaultErrorActivity.class, intent).setup().get();
        DefaultErrorActivity restart = Robolectric.buildActivity(DefaultErrorActivity.class, intent).setup().get();
        View closeButton = close.findViewById(R.id.customactivityoncrash_error_activity_restart_button);
        View restartButton = restart.findViewById(R.id.customactivityoncrash_error_activity_restart_button);
        closeButton.setOnClickListener(new TaggedClickListener(close, config, 0));
        restartButton.setOnClickListener(new ViewClickListener(restart, config, 0));
        // killCurrentProcess ends the JVM with System.exit(10): stop it there
        System.setSecurityManager(new SecurityManager() {
            // Allows every other check so Robolectric keeps working while this manager is
            // installed.
            public void checkPermission(Permission permission) {
            }

            public void checkExit(int status) {
                // Turns the exit into an exception whose message carries the status, so the click
                // returns to the test.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            assertThrows("exit 10", SecurityException.class, closeButton::performClick);
            assertThrows("exit 10", SecurityException.class, restartButton::performClick);
        } finally {
            // Removed in finally so that a failed assertion does not leave exit blocked for the
            // rest of the run.
            System.setSecurityManager(null);
        }
        // Both screens finish, and the process is marked killed before the exit.
        assertTrue(close.isFinishing() && restart.isFinishing() && ShadowProcess.wasKilled(Process.myPid()));
        assertEquals(VideoActivity.class.getName(), shadowOf(restart).getNextStartedActivity().getComponent().getClassName());
        // The close button starts nothing.
        assertEquals(null, shadowOf(close).getNextStartedActivity());
    }
}
