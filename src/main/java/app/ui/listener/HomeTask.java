package app.ui.listener;

import com.valraria.android.tv.ui.activity.HomeActivity;

/** A task posted by the home; kind 1 ends the home's loading once its data is shown. */
public final class HomeTask implements Runnable {
    public final int kind;
    public final HomeActivity activity;

    public HomeTask(HomeActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default:
                activity.loading = false;
                return;
        }
    }
}
