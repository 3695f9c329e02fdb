/*
 * Robolectric tests of DispatchRunnable, which performs one action picked by an int kind on a
 * target object. Each test builds a target, runs a kind synchronously through run, and then checks
 * the target's state. Effects that the action posts or delays are reached by idling or advancing
 * the paused main looper. The tests cover menus, listeners, players, reference counting, timeouts,
 * Room observers, Prefs history, services, list scrolling and result callbacks.
 */
package app.backevent;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.window.BackEvent;

import androidx.activity.ComponentActivity;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.MultiInstanceInvalidationClient;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.valraria.android.tv.ui.activity.HistoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import fa.Prefs;
import model.SeriesItem;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {

    /**
     * Counts invalidateOptionsMenu calls so the effect of kind 0 can be asserted as a number.
     */
    public static class MenuActivity extends ComponentActivity {
        int menus;

        @Override
        public void invalidateOptionsMenu() {
            menus++;
            super.invalidateOptionsMenu();
        }
    }

    /**
     * Runs the action directly on the test thread, bypassing any looper; work the action itself
     * posts still needs idle().
     */
    static void run(Object target, int kind) {
        new DispatchRunnable(target, kind).run();
    }

    /**
     * Runs the messages already due on the paused main looper; delayed ones wait until idleFor
     * moves the clock.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void menuAndFullyDrawn() {
        MenuActivity activity = Robolectric.setupActivity(MenuActivity.class);
        // Kind 0 on an activity invalidates its options menu exactly once.
        run(activity, 0);
        assertEquals(1, activity.menus);
        // The action returns null and leaves the activity's fully-drawn reporter marked as
        // reported.
        assertNull(new ReportFullyDrawnAction(activity).invoke());
        assertTrue(activity.getFullyDrawnReporter().isFullyDrawnReported());
    }

    @Test
    public void targetActions() {
        // Shared by the callbacks below, so its order proves that kinds 5, 14 and 15 each fired
        // once, in that sequence.
        List<Object> seen = new ArrayList<>();
        listeners.ListenerHolder listener = new listeners.ListenerHolder();
        listener.listener = seen::add;
        // Kind 5 calls the listener with null, which becomes the first entry seen.
        run(listener, 5);
        manifest.ManifestHolder manifest = new manifest.ManifestHolder();
        manifest.source = () -> "m";
        // Kind 6 stores the source's value in the holder's manifest field.
        run(manifest, 6);
        ExoPlayer player = new ExoPlayer.Builder(Robolectric.setupActivity(Activity.class)).build();
        // Kind 9 prepares the player, and with an empty playlist an ExoPlayer goes straight to
        // STATE_ENDED.
        run(new playback.ExoPlayerController(player), 9);
        handlers.ClickHandlerHolder click = new handlers.ClickHandlerHolder();
        click.callback = () -> seen.add("click");
        run(click, 14);
        handlers.FocusHandlerHolder focus = new handlers.FocusHandlerHolder();
        focus.callback = () -> seen.add("focus");
        run(focus, 15);
        detail.DetailFragment fragment = new detail.DetailFragment();
        fragment.source.addAll(Arrays.asList("a", "b"));
        // Kind 22 fills the fragment's adapter from its source, giving two items.
        run(fragment, 22);
        assertEquals(Arrays.asList(null, "click", "focus"), seen);
        assertEquals("m", manifest.manifest);
        assertEquals(Player.STATE_ENDED, player.getPlaybackState());
        assertEquals(2, fragment.adapter.getItemCount());
        // Released once its state is checked, so the player's playback thread does not outlive the
        // test.
        player.release();
        resources.ResourceOwner.Entry entry = new resources.ResourceOwner.Entry();
        entry.resource = new resources.ReleasableResource();
        // Kind 10 releases the resource held by the entry.
        run(entry, 10);
        assertTrue(entry.resource.released);
    }

    @Test
    public void referenceCounter() {
        refcount.ReferenceCounter counter = new refcount.ReferenceCounter(2);
        run(counter, 7);
        assertFalse(counter.released);
        run(counter, 7);
        assertTrue(counter.released);
        run(counter, 7);
        assertEquals(0, counter.count);
        assertNull(counter.failure);
        counter = new refcount.ReferenceCounter(0);
        run(counter, 7);
        assertTrue(counter.failure instanceof IllegalStateException);
    }

    @Test
    public void timeout() {
        List<String> seen = new ArrayList<>();
        timeout.TimeoutDispatcher dispatcher = new timeout.TimeoutDispatcher();
        // A 5000 ms countdown ticking every 1000 ms, so its first tick comes at the start.
        dispatcher.timer = new CountDownTimer(5000, 1000) {
            public void onTick(long left) { seen.add("tick"); }
            public void onFinish() { }
        };
        dispatcher.pendingTask = () -> seen.add("task");
        // Kind 12 starts the timer and queues the pending task for 2000 ms later.
        run(dispatcher, 12);
        idle();
        // At 1990 ms only the timer's first tick has run; the extra 10 ms brings the task due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1990));
        assertFalse(seen.contains("task"));
        assertEquals("tick", seen.get(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        assertTrue(seen.contains("task"));
    }

    /**
     * A minimal Room database whose only working piece is an invalidation tracker over a history
     * table.
     */
    static class Db extends RoomDatabase {
        protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) { return null; }
        protected InvalidationTracker createInvalidationTracker() { return new InvalidationTracker(this, "history"); }
        public void clearAllTables() { }
    }

    @Test
    public void removeObserver() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        InvalidationTracker tracker = new Db().getInvalidationTracker();
        // Runnable::run makes the client's executor run work inline on the calling thread.
        MultiInstanceInvalidationClient client = new MultiInstanceInvalidationClient(activity, "db", new Intent(activity, androidx.room.MultiInstanceInvalidationService.class), tracker, Runnable::run);
        tracker.addObserver(client.observer);
        // Kind 13 removes the client's observer from the tracker, leaving its observer map empty.
        run(client, 13);
        assertEquals(0, tracker.getObserverMap$room_runtime_release().size());
        // With the observer gone, the same kind throws a runtime error whose message names the
        // observer.
        client.observer = null;
        try {
            run(client, 13);
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getMessage().contains("observer"));
        }
    }

    @Test
    public void listServiceAndLogger() {
        // Kind 18 stores the list in Prefs under "history".
        run(new ArrayList<>(Arrays.asList("a", "b")), 18);
        assertEquals(Arrays.asList("a", "b"), Prefs.get("history", new ArrayList()));
        app.media.PlaybackController controller = new app.media.PlaybackController();
        // With no service set, kind 19 must do nothing rather than throw.
        run(controller, 19);
        controller.service = Robolectric.setupService(player.PlaybackService.class);
        // Kept in a local because kind 19 clears controller.service.
        player.PlaybackService service = controller.service;
        run(controller, 19);
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertNull(controller.service);
        // Kind 20 shows the exception's message as a toast.
        run(new Exception("出错了"), 20);
        assertEquals("出错了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void historyIcon() {
        HistoryActivity activity = Robolectric.setupActivity(HistoryActivity.class);
        idle();
        assertEquals(View.GONE, activity.binding.icon.getVisibility());
        Prefs.put("history", Arrays.asList("a"));
        activity = Robolectric.setupActivity(HistoryActivity.class);
        idle();
        assertEquals(View.VISIBLE, activity.binding.icon.getVisibility());
    }

    /**
     * True when the list has a laid-out holder at that position, meaning the item was scrolled
     * into view; it idles first so pending scroll posts run.
     */
    static boolean shown(RecyclerView list, int position) {
        idle();
        return list.findViewHolderForAdapterPosition(position) != null;
    }

    @Test
    public void scrollLists() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        List<SeriesItem> items = new ArrayList<>();
        // Sixty numbered episodes, so positions 30 to 50 start out of view.
        for (int i = 0; i < 60; i++) items.add(new SeriesItem("第" + i + "集", i));
        // Given item 30 as the current one, the pager list scrolls to show it.
        fragment.ListPagerHolder pager = new fragment.ListPagerHolder(parent, items, items.get(30));
        parent.addView(pager.binding.getRoot());
        assertTrue(shown(pager.binding.list, 30));
        // Each holder is detached before the next one, so only one list is laid out in the parent.
        parent.removeAllViews();
        fragment.RecyclerHolder holder = new fragment.RecyclerHolder(parent, items, items.get(40));
        parent.addView(holder.binding.getRoot());
        assertTrue(shown(holder.binding.recycler, 40));
        parent.removeAllViews();
        fragment.RecyclerBinding top = new fragment.RecyclerBinding(parent, items);
        parent.addView(top.binding.getRoot());
        idle();
        // Scrolled away first so that kind 25 has to bring position 0 back.
        top.binding.list.scrollToPosition(50);
        assertFalse(shown(top.binding.list, 0));
        run(top, 25);
        assertTrue(shown(top.binding.list, 0));
        parent.removeAllViews();
        fragment.GridFragment grid = new fragment.GridFragment();
        // When its view is created, the grid scrolls to the item flagged as selected.
        items.get(45).selected = true;
        grid.adapter.items.addAll(items);
        parent.addView(grid.onCreateView(LayoutInflater.from(activity), parent, null));
        assertTrue(shown(grid.binding.recycler, 45));
        // Clearing the flag first shows that kind 26 goes to position 0 and not back to the
        // selected item.
        items.get(45).selected = false;
        run(grid, 26);
        assertTrue(shown(grid.binding.recycler, 0));
        search.SearchGridHolder search = new search.SearchGridHolder(parent, items);
        search.binding.grid.setSelectedPosition(20);
        // Kind 27 moves the grid's selection from 20 back to 0.
        run(search, 27);
        assertEquals(0, search.binding.grid.getSelectedPosition());
    }

    @Test
    public void defaultKindHandsResult() {
        List<Object> seen = new ArrayList<>();
        utils.CallbackDispatcher<String> dispatcher = new utils.CallbackDispatcher<>();
        dispatcher.callback = seen::add;
        dispatcher.result = "ok";
        // Kind 1 falls to the default branch, which passes the dispatcher's result to its
        // callback.
        run(dispatcher, 1);
        assertEquals(Arrays.asList("ok"), seen);
    }

    @Test
    public void backEvent() {
        // The platform event's touch point, progress and swipe edge are carried into
        // BackEventCompat; EDGE_RIGHT appears as 1 in its text.
        BackEventCompat event = new BackEventCompat(BackEventReader.INSTANCE.createBackEvent(1f, 2f, 0.5f, BackEvent.EDGE_RIGHT));
        assertEquals("BackEventCompat{touchX=1.0, touchY=2.0, progress=0.5, swipeEdge=1}", event.toString());
        try {
            // A null event fails with a NullPointerException whose message names the backEvent
            // parameter.
            new BackEventCompat(null);
            fail();
        } catch (NullPointerException e) {
            assertTrue(e.getMessage().contains("backEvent"));
        }
    }
}
