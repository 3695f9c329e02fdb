/*
 * Packs many small deferred actions into one Runnable. The constructor stores a target and an
 * integer kind, and run() casts the target to the type that kind expects and performs one action
 * on it. Any kind without its own case, such as 1 to 4, 8, 11, 16 or 17, falls to the default,
 * which treats the target as a callback holder and hands it its stored result. If the target does
 * not have the type its kind expects, run() throws ClassCastException.
 */
package app.backevent;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Trace;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.ui.DefaultTimeBar;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.valraria.android.tv.ui.activity.HistoryActivity;
import com.valraria.android.tv.ui.custom.CustomRecyclerView;

import app.media.PlaybackController;

import fragment.GridFragment;
import fragment.ListPagerHolder;
import fragment.RecyclerBinding;
import fragment.RecyclerHolder;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

import model.ListUtils;
import model.SeriesItem;

import playback.ExoPlayerController;

public final class DispatchRunnable implements Runnable {

    /**
     * Chooses the branch taken in run(); it is fixed at construction, so one instance always
     * repeats the same action.
     */
    public final int kind;
    public final Object target;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((ComponentActivity) target).invalidateOptionsMenu();
                return;
            case 5:
                ((listeners.ListenerHolder) target).dispatch(null);
                return;
            case 6:
                ((manifest.ManifestHolder) target).refresh();
                return;
            case 7:
                // Decrements a shared reference count while holding its lock, and leaves a counter
                // that is already released untouched.
                refcount.ReferenceCounter refCount = (refcount.ReferenceCounter) target;
                synchronized (refCount.lock) {
                    if (!refCount.released) {
                        long j = refCount.count - 1;
                        refCount.count = j;
                        // At exactly zero the counter finishes. Below zero, for example a count of
                        // 0 decremented to -1, an IllegalStateException is stored as the failure
                        // rather than thrown.
                        if (j <= 0) {
                            if (j < 0) {
                                IllegalStateException exception = new IllegalStateException();
                                // Java monitors are reentrant, so taking the same lock again
                                // inside the outer block cannot deadlock.
                                synchronized (refCount.lock) {
                                    refCount.failure = exception;
                                }
                            } else {
                                refCount.finish();
                            }
                        }
                    }
                }
                return;
            case 9:
                ((ExoPlayerController) target).finishPrepare();
                return;
            case 10:
                resources.ResourceOwner.Entry entry = (resources.ResourceOwner.Entry) target;
                resources.ReleasableResource resource = entry.resource;
                resource.release();
                return;
            case 12:
                timeout.TimeoutDispatcher timeoutDispatcher = (timeout.TimeoutDispatcher) target;
                // The timer is started before the pending task is scheduled with the value 2000L.
                timeoutDispatcher.timer.start();
                timeoutDispatcher.schedule(timeoutDispatcher.pendingTask, 2000L);
                return;
            case 13:
                androidx.room.MultiInstanceInvalidationClient client = (androidx.room.MultiInstanceInvalidationClient) target;
                // Detaches the client's observer from its tracker; the check below fails loudly if
                // the observer was never set.
                androidx.room.InvalidationTracker tracker = client.getInvalidationTracker();
                androidx.room.InvalidationTracker.Observer observer = client.observer;
                // An unset observer is reported as an uninitialized property named "observer".
                if (observer == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("observer");
                    throw null;
                }
                tracker.removeObserver(observer);
                return;
            case 14:
                ((handlers.ClickHandlerHolder) target).callback.onEvent();
                return;
            case 15:
                ((handlers.FocusHandlerHolder) target).callback.onEvent();
                return;
            case 18:
                ListUtils.update((List) target);
                return;
            case 19:
                PlaybackController playbackController = (PlaybackController) target;
                player.PlaybackService runningService = playbackController.service;
                // The service may be absent; reset() runs in both cases, after a running service
                // has been shut down.
                if (runningService != null) {
                    runningService.shutdown();
                }
                playbackController.reset();
                return;
            case 20:
                utils.Logger.error(((Exception) target).getMessage());
                return;
            case 21:
                HistoryActivity historyActivity = (HistoryActivity) target;
                // The icon is hidden when the adapter holds no items and shown otherwise, and it
                // is made focusable in both cases.
                historyActivity.binding.icon.setVisibility(historyActivity.adapter.getItemCount() <= 0 ? View.GONE : View.VISIBLE);
                historyActivity.binding.icon.setFocusable(true);
                return;
            case 22:
                ((detail.DetailFragment) target).reload(true);
                return;
            case 23:
                ListPagerHolder listPagerHolder = (ListPagerHolder) target;
                // Restores the list to the position stored in the holder's current entry.
                listPagerHolder.binding.list.scrollToPosition(listPagerHolder.current.position);
                return;
            case 24:
                RecyclerHolder listHolder = (RecyclerHolder) target;
                CustomRecyclerView recyclerView = listHolder.binding.recycler;
                // Same restore as the previous case, but on the holder's custom recycler.
                recyclerView.scrollToPosition(listHolder.current.position);
                return;
            case 25:
                RecyclerBinding recyclerHolder = (RecyclerBinding) target;
                recyclerHolder.binding.list.scrollToPosition(0);
                return;
            case 26:
                GridFragment gridFragment = (GridFragment) target;
                CustomRecyclerView gridView = gridFragment.binding.recycler;
                // Scroll to the first selected item, or to the top when none is selected.
                int i = 0;
                while (true) {
                    if (i < gridFragment.adapter.items.size()) {
                        if (((SeriesItem) gridFragment.adapter.items.get(i)).selected) {
                            break;
                        } else {
                            i++;
                        }
                    } else {
                        // Running off the end resets the index: three items with none selected
                        // leave i at 3, which becomes 0, and an empty list also gives 0.
                        i = 0;
                        break;
                    }
                }
                gridView.scrollToPosition(i);
                return;
            case 27:
                ((search.SearchGridHolder) target).binding.grid.scrollToPosition(0);
                return;
            default:
                // The default branch also catches every unlisted kind, so a wrong kind shows up
                // here as a ClassCastException.
                utils.CallbackDispatcher callbackDispatcher = (utils.CallbackDispatcher) target;
                callbackDispatcher.callback.onResult(callbackDispatcher.result);
                return;
        }
    }
}
