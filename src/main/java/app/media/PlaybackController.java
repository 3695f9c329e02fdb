package app.media;

import player.PlaybackService;

/** Keeps the playback service while playing; reset lets it go. */
public class PlaybackController {

    public PlaybackService service;

    public void reset() {
        service = null;
    }
}
