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

    public static class MenuActivity extends ComponentActivity {
        int menus;

        @Override
        public void invalidateOptionsMenu() {
            menus++;
            super.invalidateOptionsMenu();
        }
    }

    static void run(Object target, int kind) {
        new DispatchRunnable(target, kind).run();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void menuAndFullyDrawn() {
        MenuActivity activity = Robolectric.setupActivity(MenuActivity.class);
        run(activity, 0);
        assertEquals(1, activity.menus);
        assertNull(new ReportFullyDrawnAction(activity).invoke());
        assertTrue(activity.getFullyDrawnReporter().isFullyDrawnReported());
    }

    @Test
    public void targetActions() {
        List<Object> seen = new ArrayList<>();
        listeners.ListenerHolder listener = new listeners.ListenerHolder();
        listener.listener = seen::add;
        run(listener, 5);
        manifest.ManifestHolder manifest = new manifest.ManifestHolder();
        manifest.source = () -> "m";
        run(manifest, 6);
        ExoPlayer player = new ExoPlayer.Builder(Robolectric.setupActivity(Activity.class)).build();
        run(new playback.ExoPlayerController(player), 9);
        handlers.ClickHandlerHolder click = new handlers.ClickHandlerHolder();
        click.callback = () -> seen.add("click");
        run(click, 14);
        handlers.FocusHandlerHolder focus = new handlers.FocusHandlerHolder();
        focus.callback = () -> seen.add("focus");
        run(focus, 15);
        detail.DetailFragment fragment = new detail.DetailFragment();
        fragment.source.addAll(Arrays.asList("a", "b"));
        run(fragment, 22);
        assertEquals(Arrays.asList(null, "click", "focus"), seen);
        assertEquals("m", manifest.manifest);
        assertEquals(Player.STATE_ENDED, player.getPlaybackState());
        assertEquals(2, fragment.adapter.getItemCount());
        player.release();
        resources.ResourceOwner.Entry entry = new resources.ResourceOwner.Entry();
        entry.resource = new resources.ReleasableResource();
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
        dispatcher.timer = new CountDownTimer(5000, 1000) {
            public void onTick(long left) { seen.add("tick"); }
            public void onFinish() { }
        };
        dispatcher.pendingTask = () -> seen.add("task");
        run(dispatcher, 12);
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1990));
        assertFalse(seen.contains("task"));
        assertEquals("tick", seen.get(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        assertTrue(seen.contains("task"));
    }

    static class Db extends RoomDatabase {
        protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) { return null; }
        protected InvalidationTracker createInvalidationTracker() { return new InvalidationTracker(this, "history"); }
        public void clearAllTables() { }
    }

    @Test
    public void removeObserver() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        InvalidationTracker tracker = new Db().getInvalidationTracker();
        MultiInstanceInvalidationClient client = new MultiInstanceInvalidationClient(activity, "db", new Intent(activity, androidx.room.MultiInstanceInvalidationService.class), tracker, Runnable::run);
        tracker.addObserver(client.observer);
        run(client, 13);
        assertEquals(0, tracker.getObserverMap$room_runtime_release().size());
        client.observer = null;
        try {
            run(client, 13);
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getMessage().contains("observer"));
        }
    }
}
