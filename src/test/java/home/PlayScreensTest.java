/*
 * Opens the video and live screens the way a user does, from cards and buttons on the home
 * activity, with content served by a StubServer. Each started intent is read from the launching
 * activity's shadow and used to build the next screen, so one test can walk from home to video,
 * user and history in turn. Video 甲 has two lines of 25 and 2 episodes, and 乙 has one episode that
 * is a web page, handled by the parser rather than played directly. The tests check that each list
 * click plays the address it names, and that speed, episode order and incognito settings take
 * effect.
 */
package home;

import static home.HomeActivityTest.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.RecyclerView;

import com.valraria.android.tv.ui.activity.HistoryActivity;
import com.valraria.android.tv.ui.activity.HomeActivity;
import com.valraria.android.tv.ui.activity.LiveActivity;
import com.valraria.android.tv.ui.activity.UserActivity;
import com.valraria.android.tv.ui.activity.VideoActivity;
import com.wytv.ldbox.tv.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import fa.Prefs;
import g9.DetailFragment;
import o0.AppSettings;
import stub.StubServer;

/** The video and live screens, reached from the launcher against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PlayScreensTest {

    StubServer stub;
    HomeActivity home;
    /**
     * Episode addresses of the two lines of 甲, in order, read from the server's own content for
     * comparison.
     */
    List<String> first, second;

    @Before
    public void setUp() throws Exception {
        stub = new StubServer();
        Prefs.put("adm_url", stub.url());
        Prefs.put("home_style", 1);
        Prefs.put("app_e", "true");
        stub.content.key = "home";
        stub.content.videos.addAll(List.of("甲", "乙"));
        // 25 episodes give the first line two pages; 2 fit on one page on the second line.
        stub.content.plays.put("甲", List.of(stub.content.group("线路1", "episodes", "第%d集", 25), stub.content.group("线路2", "episodes", "第%d集", 2)));
        stub.content.plays.put("乙", List.of(Map.of("name", "线路1", "episodes", List.of(Map.of("name", "正片", "url", stub.url() + "media/page.html")))));
        first = urls(stub.content.plays.get("甲").get(0), "episodes");
        second = urls(stub.content.plays.get("甲").get(1), "episodes");
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    @SuppressWarnings("unchecked")
    static List<String> urls(Object group, String key) {
        List<String> urls = new ArrayList<>();
        for (Object item : (List<Object>) ((Map<String, Object>) group).get(key)) urls.add((String) ((Map<String, Object>) item).get("url"));
        return urls;
    }

    void launch() throws InterruptedException {
        // Kept in a field because later steps start screens from home through its shadow.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> home.result != null);
        shadowOf(getMainLooper()).idle();
    }

    /** Clicks the home card of the video and opens the screen it starts. */
    VideoActivity open(String name) throws InterruptedException {
        // Launches home itself, so it is called once per test; the text search matches any view
        // whose text contains the name, and the first match is clicked.
        launch();
        ArrayList<View> cards = new ArrayList<>();
        home.getWindow().getDecorView().findViewsWithText(cards, name, View.FIND_VIEWS_WITH_TEXT);
        cards.get(0).performClick();
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        shadowOf(getMainLooper()).idle();
        return video;
    }

    static void click(RecyclerView list, int position) {
        // getChildAt counts attached children, so position equals the adapter position only while
        // the list is scrolled to its start.
        list.getChildAt(position).performClick();
        shadowOf(getMainLooper()).idle();
    }

    static String playing(ExoPlayer player) {
        // Throws NullPointerException when no item is loaded, so tests expecting none check
        // getCurrentMediaItem directly.
        return player.getCurrentMediaItem().localConfiguration.uri.toString();
    }

    @Test
    public void cardOpensTheVideoAndItsListsPlayWhatTheyName() throws Exception {
        VideoActivity video = open("甲");
        assertEquals(first.get(0), playing(video.player));
        assertEquals("甲 第1集", video.getTitle());
        assertEquals(View.VISIBLE, video.pageList.getVisibility());
        // Pages hold 20 episodes: 25 split into 1-20 and 21-25.
        assertEquals("21-25", ((TextView) video.pageList.getChildAt(1)).getText().toString());
        click(video.pageList, 1);
        // The second page starts at index 20, which is episode 21.
        assertEquals(first.get(20), playing(video.player));
        click(video.episodeList, 1);
        // The episode list now shows the second page, so child 1 is index 21.
        assertEquals(first.get(21), playing(video.player));
        click(video.sourceList, 1);
        assertEquals(second.get(0), playing(video.player));
        // Two episodes need only one page, so the page list hides.
        assertEquals(View.GONE, video.pageList.getVisibility());
        click(video.videoList, 0);
        assertEquals("乙", video.getTitle());
        // 乙's only episode is a page, so it goes to a DetailFragment task instead of the player.
        assertEquals(stub.url() + "media/page.html", ((DetailFragment) video.parser.tasks.get(0)).getUrl());
    }

    @Test
    public void pageEpisodePlaysTheAddressTheParserFinds() throws Exception {
        VideoActivity video = open("乙");
        // Nothing plays until the parser reports an address.
        assertNull(video.player.getCurrentMediaItem());
        DetailFragment page = (DetailFragment) video.parser.tasks.get(0);
        // Robolectric's WebView loads nothing: the request that the page's video makes is handed to its client
        android.webkit.WebView view = (android.webkit.WebView) page.getView();
        shadowOf(view).getWebViewClient().shouldInterceptRequest(view, stub.url() + "media/page.flv");
        shadowOf(getMainLooper()).idle();
        assertEquals(stub.url() + "media/page.flv", playing(video.player));
        // Once the address is found the task is removed.
        assertTrue(video.parser.tasks.isEmpty());
    }

    @Test
    public void menuKeyListsTheTracksAndSelectsOne() throws Exception {
        VideoActivity video = open("甲");
        // Tracks exist only after the player has read the served media, so the test waits for
        // them.
        waitFor(() -> !video.player.getCurrentTracks().isEmpty());
        video.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Lets the dialog lay out its list before its rows are read.
        shadowOf(getMainLooper()).idle();
        RecyclerView tracks = (RecyclerView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        // The first row names the MIME type of the served audio track.
        assertTrue(((TextView) tracks.getChildAt(0)).getText().toString().contains("audio/g711-alaw"));
        click(tracks, 0);
        assertFalse(dialog.isShowing());
        // Picking a row closes the dialog and sets exactly one track override.
        assertEquals(1, video.player.getTrackSelectionParameters().overrides.size());
    }

    @Test
    public void speedAndEpisodeOrderFollowTheSettings() throws Exception {
        AppSettings.putSpeed(1.5f);
        // Episode order 1 plays the list from its end, so the first item played is index 24, the
        // 25th episode.
        AppSettings.putEpisode(1);
        VideoActivity video = open("甲");
        assertEquals(first.get(24), playing(video.player));
        assertEquals(1.5f, video.player.getPlaybackParameters().speed, 0);
    }

    @Test
    public void historyListsWhatPlayedButNotWhileIncognito() throws Exception {
        VideoActivity video = open("甲");
        // Turned on after the first episode started, so only the next click runs while incognito.
        AppSettings.putIncognito(true);
        click(video.episodeList, 1);
        home.binding.user.performClick();
        Activity user = Robolectric.buildActivity(UserActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        user.findViewById(R.id.history).performClick();
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, shadowOf(user).getNextStartedActivity()).setup().get();
        shadowOf(getMainLooper()).idle();
        // Only the episode played before incognito is listed.
        assertEquals(List.of("甲 第1集"), history.adapter.items);
        assertEquals(View.VISIBLE, history.binding.icon.getVisibility());
    }

    @Test
    public void liveEntryOpensTheChannels() throws Exception {
        stub.content.lives.add(stub.content.group("央视", "channels", "CCTV-%d", 2));
        stub.content.lives.add(stub.content.group("卫视", "channels", "卫视%d", 2));
        AppSettings.putSpeed(1.5f);
        launch();
        // With live groups configured the home live entry becomes visible.
        assertEquals(View.VISIBLE, home.binding.live.getVisibility());
        home.binding.live.performClick();
        LiveActivity live = Robolectric.buildActivity(LiveActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        shadowOf(getMainLooper()).idle();
        assertEquals("CCTV-1", live.getTitle());
        // The live player follows the stored speed too.
        assertEquals(1.5f, live.player.getPlaybackParameters().speed, 0);
        // Selecting group 1 replaces the channel list with that group's channels.
        click(live.groups, 1);
        assertEquals("卫视1", ((TextView) live.channels.getChildAt(0)).getText().toString());
        click(live.channels, 1);
        assertEquals("卫视2", live.getTitle());
        // The second channel of the second group is what plays.
        assertEquals(urls(stub.content.lives.get(1), "channels").get(1), playing(live.player));
    }
}
