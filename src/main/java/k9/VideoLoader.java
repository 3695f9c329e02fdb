/*
 * Adapts VideoInfo items by their name field for a VideoHolder. Each click listener is a new
 * ViewClickListener built from this adapter, the item and code 7, while VideoListAdapter uses code
 * 4 for the same types.
 */
package k9;

import android.view.View;

import app.click.ViewClickListener;

import d9.VideoHolder;

import e9.NameAdapter;

import o8.VideoInfo;

import java.util.List;

public class VideoLoader extends NameAdapter<VideoInfo> {

    public final VideoHolder listener;

    public VideoLoader(VideoHolder listener, List<VideoInfo> items) {
        super(items);
        this.listener = listener;
    }

    @Override
    public String getName(VideoInfo item) {
        return item.name;
    }

    @Override
    public View.OnClickListener getClickListener(VideoInfo item) {
        return new ViewClickListener(this, item, 7);
    }
}
