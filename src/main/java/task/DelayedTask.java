package task;

import com.valraria.android.tv.ui.custom.ProgressLayout;

import app.ui.listener.HomeLoader;

/** A task posted with a delay; kind 19 ends the home fragment's progress once it is there. */
public final class DelayedTask implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default:
                HomeLoader loader = (HomeLoader) this.target;
                ((ProgressLayout) loader.activity.getHomeFragment().binding.progress).showState(1);
                return;
        }
    }
}
