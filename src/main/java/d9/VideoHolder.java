package d9;

import com.valraria.android.tv.ui.activity.VideoActivity;

import o8.VideoInfo;

/**
 * Forwards a clicked video to the VideoActivity it was built with, through that activity's
 * selectVideo.
 */
public class VideoHolder {

    public final VideoActivity activity;

    public VideoHolder(VideoActivity activity) {
        this.activity = activity;
    }

    public void onVideoClick(VideoInfo video) {
        activity.selectVideo(video);
    }
}
