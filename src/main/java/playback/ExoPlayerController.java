package playback;

import androidx.media3.common.Player;

/** Drives one player; finishPrepare prepares it once its media is set. */
public class ExoPlayerController {

    public final Player player;

    public ExoPlayerController(Player player) {
        this.player = player;
    }

    public void finishPrepare() {
        player.prepare();
    }
}
