package player;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The service that keeps playback going; shutdown stops it. */
public class PlaybackService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void shutdown() {
        stopSelf();
    }
}
