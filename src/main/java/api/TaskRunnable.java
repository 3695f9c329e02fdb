package api;

import com.valraria.android.tv.ui.activity.HomeActivity;

/** A background task; kind picks the action and fixes the runtime type target must have. */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default:
                HomeActivity.ResultTask task = (HomeActivity.ResultTask) this.target;
                // A request that reports success reloads the home content.
                if (task.flag) task.activity.initConfig();
                return;
        }
    }
}
