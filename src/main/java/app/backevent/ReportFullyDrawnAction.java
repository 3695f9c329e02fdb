/*
 * Adapts a ComponentActivity to a Kotlin no-argument function; invoking it calls reportFullyDrawn
 * and returns null as the Object result.
 */
package app.backevent;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

public final class ReportFullyDrawnAction implements Function0 {

    public final ComponentActivity activity;

    public ReportFullyDrawnAction(ComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        activity.reportFullyDrawn();
        return null;
    }
}
