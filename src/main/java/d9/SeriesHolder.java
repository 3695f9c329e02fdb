package d9;

import com.valraria.android.tv.ui.activity.VideoActivity;

/**
 * Holds the VideoActivity it was built with and has no behavior of its own.
 */
public class SeriesHolder {

    public final VideoActivity activity;

    public SeriesHolder(VideoActivity activity) {
        this.activity = activity;
    }
}
