/*
 * Robolectric tests for the user page, run against a StubServer whose URL is stored as adm_url
 * before each test; AdmStore.adm is cleared so each test starts without cached admin data. waitFor
 * polls the main looper until an asynchronous answer shows up, start builds the page and waits for
 * the first ad image, and login fills and submits the login dialog. The tests cover the logged-out
 * layout, the notices marquee, login and logout, the VIP tiers, avatar refresh, pay events, every
 * click target, WebActivity and RefreshEvents on the EventBus.
 */
package com.valraria.android.tv.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sunfusheng.marqueeview.MarqueeView;
import com.valraria.android.tv.App;
import com.valraria.android.tv.lvdou.bean.AdmUser;
import com.wytv.ldbox.tv.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import common.Callback;
import dialog.AppRestartDialog;
import event.RefreshEvent;
import fa.Prefs;
import manager.AdmStore;
import manager.ApiClient;
import manager.UserStore;
import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp")
public class UserActivityTest {

    StubServer server;
    /**
     * Kept so a test can drive the page through pause, stop and destroy.
     */
    ActivityController<UserActivity> controller;
    /**
     * Counts RefreshEvents delivered to onRefresh while this test object is registered.
     */
    int refreshEvents;

    @Before
    public void setUp() throws Exception {
        server = new StubServer();
        // Pages and requests use this address, which is why opened URLs are expected to start with
        // server.url().
        Prefs.put("adm_url", server.url());
        AdmStore.adm = null;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 200 rounds 25 ms apart, about five seconds, idling the main looper each time so
        // posted callbacks run. The final assertTrue fails the test if the condition never held.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Starts the page and waits for the user info answer (it loads the ads). */
    UserActivity start() throws InterruptedException {
        controller = Robolectric.buildActivity(UserActivity.class).setup();
        UserActivity a = controller.get();
        waitFor(() -> ((ImageView) a.findViewById(R.id.ad1)).getDrawable() != null);
        return a;
    }

    static int shown(UserActivity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    static String text(UserActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void login(UserActivity a, String account, String password) {
        a.findViewById(R.id.btn_login).performClick();
        // The login button must open an AppRestartDialog that is showing and cancelable before its
        // fields are filled.
        AppRestartDialog dialog = (AppRestartDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing() && dialog.cancelable);
        ((EditText) dialog.findViewById(R.id.account)).setText(account);
        ((EditText) dialog.findViewById(R.id.password)).setText(password);
        dialog.findViewById(R.id.login).performClick();
    }

    /**
     * Logged out means the login button and code panel are visible, the logout button, avatar and
     * messages row are hidden, the name is empty, and UserStore reports no login.
     */
    void assertLoggedOut(UserActivity a) {
        assertEquals(View.VISIBLE, shown(a, R.id.btn_login));
        assertEquals(View.GONE, shown(a, R.id.btn_logout));
        assertEquals(View.GONE, shown(a, R.id.avatar));
        assertEquals(View.VISIBLE, shown(a, R.id.flCode));
        assertEquals(View.GONE, shown(a, R.id.xinxi));
        assertEquals("", text(a, R.id.name));
        assertFalse(UserStore.isLoggedIn());
    }

    void fetchNotices() throws InterruptedException {
        // Two notices are served and fetched before the page starts, so the marquee has them when
        // it is built.
        server.accounts.addNotice("公告一", "内容一");
        server.accounts.addNotice("公告二", "内容二");
        new ApiClient().getNotice(new Callback());
        waitFor(() -> AdmStore.getNoticeList() != null);
    }

    @Test
    public void opensLoggedOutWithAdsBannerAndNotices() throws Exception {
        fetchNotices();
        UserActivity a = start();
        assertLoggedOut(a);
        // ad2, ad3 and the QR code load separately from ad1, so each is waited for on its own.
        for (int id : new int[]{R.id.ad2, R.id.ad3, R.id.qrCode}) waitFor(() -> ((ImageView) a.findViewById(id)).getDrawable() != null);
        MarqueeView info = a.findViewById(R.id.info);
        // Two notices give two marquee children, the first showing the first title. The row only
        // gets a click listener when notices exist, as the next test checks.
        assertEquals(2, info.getChildCount());
        assertEquals("公告一", ((TextView) info.getChildAt(0)).getText().toString());
        assertTrue(a.findViewById(R.id.ll_info).hasOnClickListeners());
    }

    @Test
    public void withoutNoticesTheMarqueeStaysEmpty() throws Exception {
        UserActivity a = start();
        // With no notices fetched, the marquee has no children and the row gets no listener.
        assertEquals(0, ((MarqueeView) a.findViewById(R.id.info)).getChildCount());
        assertFalse(a.findViewById(R.id.ll_info).hasOnClickListeners());
    }

    @Test
    public void logsInThroughTheDialog() throws Exception {
        UserActivity a = start();
        login(a, "tom", "123");
        // The name line changes once the stub's login answer has been handled.
        waitFor(() -> text(a, R.id.name).equals("账号：tom"));
        // A successful login closes the dialog. The new account shows a zero balance, the expired
        // text and the tier-1 avatar frame.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("余额：0.00 元", text(a, R.id.money));
        assertEquals("会员已到期，开通会员嗨翻天", text(a, R.id.vip_end_time));
        assertEquals(View.VISIBLE, shown(a, R.id.btn_logout));
        assertEquals(View.GONE, shown(a, R.id.btn_login));
        assertEquals(View.VISIBLE, shown(a, R.id.avatar_frame_vip1));
    }

    @Test
    public void logsOutThenAWrongPasswordStaysLoggedOut() throws Exception {
        UserActivity a = start();
        login(a, "tom", "123");
        waitFor(UserStore::isLoggedIn);
        // The logout button is shown only after the page has handled the login, so it is waited
        // for before clicking.
        waitFor(() -> shown(a, R.id.btn_logout) == View.VISIBLE);
        a.findViewById(R.id.btn_logout).performClick();
        waitFor(() -> shown(a, R.id.btn_login) == View.VISIBLE);
        assertLoggedOut(a);
        // A wrong password shows the error toast, keeps the dialog open and leaves the page logged
        // out.
        login(a, "tom", "456");
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertLoggedOut(a);
    }

    @Test
    public void showsEachVipTier() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        // End times are in seconds: a fixed value, 30 days ahead (86400 * 30 = 2592000 seconds)
        // and one day ago. Each maps to an expected text, colour and single visible avatar frame.
        long[] ends = {88888888, now + 86400 * 30, now - 86400};
        int[] colors = {R.color.accent1, R.color.accent, R.color.white};
        int[] frames = {R.id.avatar_frame_vip3, R.id.avatar_frame_vip2, R.id.avatar_frame_vip1};
        // The middle text formats the end date as yyyy-MM-dd in the default time zone, matching
        // how the page is expected to render it.
        String[] texts = {"尊贵的永久会员", "会员到期：" + new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date((now + 86400 * 30) * 1000)), "会员已到期，开通会员嗨翻天"};
        for (int i = 0; i < 3; i++) {
            AdmUser.DataBean.UserinfoBean user = new AdmUser.DataBean.UserinfoBean();
            user.nickname = "vip";
            user.money = "9.00";
            user.vipendtime = ends[i];
            user.token = "paid-by-test";
            // The user is stored before a new page is started, so the page reads it from UserStore
            // at start.
            UserStore.setUserInfo(user);
            UserActivity a = start();
            TextView vip = a.findViewById(R.id.vip_end_time);
            assertEquals(texts[i], vip.getText().toString());
            assertEquals(a.getColor(colors[i]), vip.getCurrentTextColor());
            // Exactly one of the three frames is visible, the one for this tier.
            for (int frame : frames) assertEquals(frame == frames[i] ? View.VISIBLE : View.GONE, shown(a, frame));
            assertEquals("账号：vip", text(a, R.id.name));
            // Starting the page also stores an avatar URL under the stub's avatar folder.
            assertTrue(Prefs.get("avatar_url", "").startsWith(server.url() + "uploads/tvbox/touxiang/"));
        }
    }

    @Test
    public void refreshAvatarSavesANewOneOncePerSecond() throws Exception {
        UserActivity a = start();
        // The first refresh stores a new avatar URL at once and then loads the image.
        a.findViewById(R.id.btn_refresh_avatar).performClick();
        assertTrue(Prefs.get("avatar_url", "").startsWith(server.url() + "uploads/tvbox/touxiang/"));
        waitFor(() -> ((ImageView) a.findViewById(R.id.avatar)).getDrawable() != null);
        // A second click straight after must not replace the stored value, which shows the
        // once-per-second limit.
        Prefs.put("avatar_url", "kept");
        a.findViewById(R.id.btn_refresh_avatar).performClick();
        assertEquals("kept", Prefs.get("avatar_url", ""));
    }

    @Test
    public void onlyPayEvent2AsksForTheUserAgain() throws Exception {
        UserActivity a = start();
        login(a, "tom", "123");
        waitFor(UserStore::isLoggedIn);
        AdmUser.DataBean.UserinfoBean user = UserStore.getUserInfo();
        // The nickname is changed locally, so a refetch shows up as it returning to tom.
        user.nickname = "old";
        UserStore.setUserInfo(user);
        // Event 1 must not refetch: after 300 ms and an idle, the nickname is still old.
        a.onPayEvent(1);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("old", UserStore.getUserInfo().nickname);
        // Event 2 fetches the user again, restoring the server's nickname.
        a.onPayEvent(2);
        waitFor(() -> "tom".equals(UserStore.getUserInfo().nickname));
    }

    @Test
    public void everyListenerCodeDoesItsAction() throws Exception {
        fetchNotices();
        UserActivity a = start();
        // Each click target and the page under uploads/tvbox/ it must open through the url extra;
        // two targets open the same ad1.html.
        Object[][] pages = {{R.id.ad3, "ad/ad3.html"}, {R.id.ll_user_ad, "ad/ad1.html"}, {R.id.about, "web/about.html"},
                {R.id.zhanghu, "web/payproblem.html"}, {R.id.es, "web/xiazai.html"}, {R.id.ad1, "ad/ad2.html"},
                {R.id.ad2, "ad/ad1.html"}, {R.id.mall, "web/mall.html"}};
        for (Object[] page : pages) {
            a.findViewById((int) page[0]).performClick();
            // getNextStartedActivity consumes the recorded intent, so each click is checked
            // against its own start.
            assertEquals(server.url() + "uploads/tvbox/" + page[1], shadowOf(a).getNextStartedActivity().getStringExtra("url"));
        }
        // Three entry points open SettingNavActivity, the last one by long click, which must
        // report that it handled the click.
        a.findViewById(R.id.jichushezhi).performClick();
        assertEquals(SettingNavActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.setting).performClick();
        assertEquals(SettingNavActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.findViewById(R.id.setting).performLongClick());
        assertEquals(SettingNavActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        for (int id : new int[]{R.id.keep, R.id.ds}) {
            // Reset before each click, so the toast checked is the one this click made.
            ShadowToast.reset();
            a.findViewById(id).performClick();
            assertEquals("暂未开放", ShadowToast.getTextOfLatestToast());
        }
        a.findViewById(R.id.cs).performClick();
        // The cs row becomes selected and opens an AppRestartDialog, which is dismissed before the
        // next checks.
        assertTrue(a.findViewById(R.id.cs).isSelected());
        assertTrue(ShadowDialog.getLatestDialog() instanceof AppRestartDialog);
        ShadowDialog.getLatestDialog().dismiss();
        // the notice dialog opens from the version, messages and marquee rows
        for (int id : new int[]{R.id.version, R.id.xinxi, R.id.ll_info}) {
            a.findViewById(id).performClick();
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            ShadowDialog.getLatestDialog().dismiss();
        }
        // None of the clicks after the settings entries started another activity.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void webActivityLoadsThePage() {
        String url = server.url() + "uploads/tvbox/web/xiazai.html";
        WebActivity web = Robolectric.buildActivity(WebActivity.class, new Intent().putExtra("url", url)).setup().get();
        // The WebView is the first child of the content frame, and its shadow records the last URL
        // loaded.
        WebView view = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
    }

    /**
     * Registered by the refresh test to count the RefreshEvents that reach this object.
     */
    @Subscribe
    public void onRefresh(RefreshEvent event) {
        refreshEvents++;
    }

    @Test
    public void refreshEventsReachThePageAndClosingTellsThem() throws Exception {
        UserActivity a = start();
        // Starting the page registers it on the default EventBus.
        assertTrue(EventBus.getDefault().isRegistered(a));
        // Posted before the test subscribes, so this one is not counted.
        EventBus.getDefault().post(new RefreshEvent());
        EventBus.getDefault().register(this);
        // Closing the page posts one RefreshEvent, which the test's subscriber counts, and
        // unregisters the page.
        controller.pause().stop().destroy();
        assertEquals(1, refreshEvents);
        assertFalse(EventBus.getDefault().isRegistered(a));
        // Unregistered so the default bus does not keep this test object for later tests.
        EventBus.getDefault().unregister(this);
    }
}
