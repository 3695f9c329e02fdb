package app.backevent;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Trace;
import android.widget.ImageView;

import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.ui.DefaultTimeBar;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.valraria.android.tv.ui.activity.HistoryActivity;
import com.valraria.android.tv.ui.custom.CustomRecyclerView;
import com.valraria.android.tv.ui.custom.CustomVerticalGridView;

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

/**
 * Runs one action chosen by kind on target. Target must have the type that the kind casts to, or
 * run throws ClassCastException.
 */
public final class DispatchRunnable implements Runnable {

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
                ((BaseActivity) target).invalidateOptionsMenu();
                return;
            case 2:
                androidx.emoji2.text.f_2.b_2 loader = (androidx.emoji2.text.f_2.b_2) target;
                Object lock;
                // Returns without fetching if h is already null. The check is made under the lock
                // d.
                synchronized (loader.d) {
                    lock = loader.h;
                    if (lock == null) return;
                }
                try {
                    fontinfo.FontFetchResult fontRequestResult = loader.d();
                    int resultCode = fontRequestResult.resultCode;
                    if (resultCode == 2) {
                        synchronized (loader.d) {
                        }
                    }
                    // Any code other than 0 fails the load. This throw is caught below and
                    // reported through h like every other failure.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    androidx.emoji2.text.h_2 metadataRepo;
                    int traceFlag = tracing.TraceFlags.FLAG;
                    // Each beginSection is paired with exactly one endSection. The inner one
                    // closes on both success and throw, and the outer one closes in finally.
                    Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                    try {
                        androidx.emoji2.text.f_2.a_2 builder = loader.c;
                        Context loaderContext = loader.a;
                        builder.getClass();
                        Typeface build = typeface.TypefaceBuilder.INSTANCE.build(loaderContext, new fontinfo.FontFetchResult[]{fontRequestResult}, 0);
                        ByteBuffer mapFontFile = typeface.FontFileReader.mapFile(loader.a, fontRequestResult.uri);
                        // A null mapped file or typeface ends in the catch below.
                        if (mapFontFile != null && build != null) {
                            try {
                                Trace.beginSection("EmojiCompat.MetadataRepo.create");
                                metadataRepo = new androidx.emoji2.text.h_2(build, emojimeta.MetadataReader.read(mapFontFile));
                                Trace.endSection();
                            } catch (Throwable th) {
                                int traceFlag2 = tracing.TraceFlags.FLAG;
                                Trace.endSection();
                                throw th;
                            }
                        } else {
                            throw new RuntimeException("Unable to open file.");
                        }
                    } finally {
                        int traceFlag3 = tracing.TraceFlags.FLAG;
                        Trace.endSection();
                    }
                    // Reads h again under d instead of reusing the earlier value. If it is null by
                    // now, the result is dropped.
                    synchronized (loader.d) {
                        androidx.emoji2.text.c_2.h_2 callback = loader.h;
                        if (callback != null) {
                            callback.b(metadataRepo);
                        }
                    }
                    loader.b();
                } catch (Throwable th) {
                    synchronized (loader.d) {
                        androidx.emoji2.text.c_2.h_2 delegate = loader.h;
                        if (delegate != null) {
                            delegate.a(th);
                        }
                    }
                    loader.b();
                }
                return;
            case 3:
                android.support.v4.media.a_2.C(target);
                throw null;
            case 4:
                ((DashMediaSource) target).H();
                return;
            case 5:
                ((listeners.ListenerHolder) target).dispatch(null);
                return;
            case 6:
                ((manifest.ManifestHolder) target).refresh();
                return;
            case 7:
                refcount.ReferenceCounter refCount = (refcount.ReferenceCounter) target;
                // Decrements once per run unless released. Reaching exactly 0 calls finish().
                // Going below 0 stores an IllegalStateException as failure instead of throwing.
                // The nested lock on the same object is reentrant, so it does not block.
                synchronized (refCount.lock) {
                    if (!refCount.released) {
                        long j = refCount.count - 1;
                        refCount.count = j;
                        if (j <= 0) {
                            if (j < 0) {
                                IllegalStateException exception = new IllegalStateException();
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
            case 8:
                androidx.media3.exoplayer.rtsp.f_2.b((androidx.media3.exoplayer.rtsp.f_2) target);
                return;
            case 9:
                ((ExoPlayerController) target).finishPrepare();
                return;
            case 10:
                resources.ResourceOwner.Entry entry = (resources.ResourceOwner.Entry) target;
                resources.ReleasableResource resource = entry.resource;
                resource.release();
                return;
            case 11:
                ((DefaultTimeBar) target).h(false);
                return;
            case 12:
                timeout.TimeoutDispatcher timeoutDispatcher = (timeout.TimeoutDispatcher) target;
                timeoutDispatcher.timer.start();
                // Starts the timer first, then schedules pendingTask with a delay of 2000.
                timeoutDispatcher.schedule(timeoutDispatcher.pendingTask, 2000L);
                return;
            case 13:
                androidx.room.d_2 client = (androidx.room.d_2) target;
                androidx.room.c_2 tracker = client.b;
                androidx.room.c_2.c_3 observer = client.e;
                // An unset e is reported as an uninitialized property named "observer".
                if (observer == null) {
                    checks.NullChecks.throwUninitializedProperty("observer");
                    throw null;
                }
                androidx.room.c_2.d_2 wrapper;
                synchronized (tracker.j) {
                    wrapper = tracker.j.f(observer);
                }
                // A null result from f ends this step with no sync.
                if (wrapper != null) {
                    androidx.room.c_2.b_2 counter = tracker.i;
                    // Copies the ids so that the loop works on its own array.
                    int[] tableIds = Arrays.copyOf(wrapper.b, wrapper.b.length);
                    boolean needsSync;
                    // Decrement each table's count; a count that reaches zero marks the tracker for a sync.
                    synchronized (counter) {
                        needsSync = false;
                        for (int tableId : tableIds) {
                            // The post-decrement compares the old value. For example, counts {1,
                            // 2} become {0, 1}, and only the first one sets d.
                            if (counter.a[tableId]-- == 1L) {
                                counter.d = true;
                                needsSync = true;
                            }
                        }
                    }
                    if (needsSync) {
                        // Called outside the counter lock.
                        tracker.e();
                    }
                }
                return;
            case 14:
                ((handlers.ClickHandlerHolder) target).callback.onEvent();
                return;
            case 15:
                ((handlers.FocusHandlerHolder) target).callback.onEvent();
                return;
            case 16:
                ((CarouselLayoutManager) target).B1();
                return;
            case 18:
                ListUtils.update((List) target);
                return;
            case 19:
                PlaybackController playbackService = (PlaybackController) target;
                player.PlaybackService playbackService2 = playbackService.service;
                // Shuts the service down only if one is set. reset() runs either way.
                if (playbackService2 != null) {
                    playbackService2.shutdown();
                }
                playbackService.reset();
                return;
            case 20:
                utils.Logger.error(((Exception) target).getMessage());
                return;
            case 21:
                HistoryActivity historyActivity = (HistoryActivity) target;
                ((ImageView) historyActivity.binding.icon).setVisibility(historyActivity.adapter.getItemCount() <= 0 ? 8 : 0);
                ((ImageView) historyActivity.binding.icon).setFocusable(true);
                return;
            case 22:
                ((detail.DetailFragment) target).reload(true);
                return;
            case 23:
                ListPagerHolder listPagerHolder = (ListPagerHolder) target;
                listPagerHolder.binding.list.l0(listPagerHolder.current.position);
                return;
            case 24:
                RecyclerHolder listHolder = (RecyclerHolder) target;
                CustomRecyclerView recyclerView = (CustomRecyclerView) listHolder.binding.recycler;
                recyclerView.l0(listHolder.current.position);
                return;
            case 25:
                RecyclerBinding recyclerHolder = (RecyclerBinding) target;
                ((CustomRecyclerView) recyclerHolder.binding.list).l0(0);
                return;
            case 26:
                GridFragment gridFragment = (GridFragment) target;
                CustomRecyclerView gridView = (CustomRecyclerView) gridFragment.binding.recycler;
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
                        // When no item is selected, or the list is empty, the position falls back
                        // to 0. For example, flags {false, true} scroll to 1.
                        i = 0;
                        break;
                    }
                }
                gridView.l0(i);
                return;
            case 27:
                ((CustomVerticalGridView) ((search.SearchGridHolder) target).binding.grid).l0(0);
                return;
            default:
                // Kinds 1 and 17, and any kind not listed above, also land here and must pass this
                // cast.
                utils.CallbackDispatcher callbackDispatcher = (utils.CallbackDispatcher) target;
                callbackDispatcher.callback.onResult(callbackDispatcher.result);
                return;
        }
    }
}
