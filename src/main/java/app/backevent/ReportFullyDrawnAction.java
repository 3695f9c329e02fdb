package app.backevent;

import functions.NullaryFunction;

public final class ReportFullyDrawnAction implements NullaryFunction {

    public final BaseActivity activity;

    public ReportFullyDrawnAction(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Called only for its side effect, so it always returns null.
     */
    @Override
    public final Object invoke() {
        activity.reportFullyDrawn();
        return null;
    }
}
