/*
 * Wraps the platform BackEvent getters and constructor behind one stateless shared instance. Each
 * reader method null-checks its event and returns the matching getter's value, and createBackEvent
 * builds an event from the same four values.
 */
package app.backevent;

import android.window.BackEvent;

import kotlin.jvm.internal.Intrinsics;

public final class BackEventReader {

    public static final BackEventReader INSTANCE = new BackEventReader();

    public final float touchXOf(BackEvent backEvent) {
        Intrinsics.checkNotNullParameter(backEvent, "backEvent");
        return backEvent.getTouchX();
    }

    public final float touchYOf(BackEvent backEvent) {
        Intrinsics.checkNotNullParameter(backEvent, "backEvent");
        return backEvent.getTouchY();
    }

    public final float progressOf(BackEvent backEvent) {
        Intrinsics.checkNotNullParameter(backEvent, "backEvent");
        return backEvent.getProgress();
    }

    public final int swipeEdgeOf(BackEvent backEvent) {
        Intrinsics.checkNotNullParameter(backEvent, "backEvent");
        return backEvent.getSwipeEdge();
    }

    /**
     * There is no null check here because every parameter is a primitive; the values reach the
     * platform constructor in the order touchX, touchY, progress, swipeEdge.
     */
    public final BackEvent createBackEvent(float touchX, float touchY, float progress, int swipeEdge) {
        return new BackEvent(touchX, touchY, progress, swipeEdge);
    }
}
