package timeout;

import android.os.CountDownTimer;

import com.valraria.android.tv.App;

/** Runs its pending task after a delay on the main looper, while its timer counts down. */
public class TimeoutDispatcher {

    public CountDownTimer timer;
    public Runnable pendingTask;

    public void schedule(Runnable task, long delayMs) {
        App.postDelayed(task, delayMs);
    }
}
