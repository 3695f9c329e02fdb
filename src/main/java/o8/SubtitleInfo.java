/*
 * Holds a subtitle's label and URL, and builds the Media3 subtitle configuration that a media item
 * takes.
 */
package o8;

import androidx.media3.common.MediaItem;

import app.media.MediaSourceHelper;
import o0.AppSettings;

public class SubtitleInfo {

    public String name;
    public String url;

    public MediaItem.SubtitleConfiguration toConfiguration() {
        // The MIME type is worked out from the URL alone.
        return new MediaItem.SubtitleConfiguration.Builder(AppSettings.parseUri(url)).setLabel(name).setMimeType(MediaSourceHelper.getSubtitleMimeType(url)).build();
    }
}
