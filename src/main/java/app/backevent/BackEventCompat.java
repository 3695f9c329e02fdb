/*
 * Copies the four values of a platform BackEvent into final fields when constructed, reading each
 * one through the shared BackEventReader instance, so the object keeps a fixed snapshot that
 * toString prints in field order.
 */
package app.backevent;

import android.window.BackEvent;

import kotlin.jvm.internal.Intrinsics;

public final class BackEventCompat {

    public final float touchX;
    public final float touchY;
    public final float progress;
    public final int swipeEdge;

    public BackEventCompat(BackEvent backEvent) {
        // A null event fails this Kotlin check and throws before any field is read, so a
        // half-built snapshot cannot occur.
        Intrinsics.checkNotNullParameter(backEvent, "backEvent");
        BackEventReader reader = BackEventReader.INSTANCE;
        this.touchX = reader.touchXOf(backEvent);
        this.touchY = reader.touchYOf(backEvent);
        this.progress = reader.progressOf(backEvent);
        this.swipeEdge = reader.swipeEdgeOf(backEvent);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BackEventCompat{touchX=");
        sb.append(touchX);
        sb.append(", touchY=");
        sb.append(touchY);
        sb.append(", progress=");
        sb.append(progress);
        sb.append(", swipeEdge=");
        sb.append(swipeEdge);
        sb.append('}');
        return sb.toString();
    }
}
