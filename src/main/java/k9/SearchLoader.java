/*
 * Adapts PlayInfo items by their name field for a VideoHolder. Each click listener is a new
 * ViewClickListener built from this adapter, the item and code 5; VideoLoader uses code 7 instead.
 */
package k9;

import android.view.View;

import app.click.ViewClickListener;

import d9.VideoHolder;

import e9.NameAdapter;

import o8.PlayInfo;

import java.util.List;

public class SearchLoader extends NameAdapter<PlayInfo> {

    public final VideoHolder listener;

    public SearchLoader(VideoHolder listener, List<PlayInfo> items) {
        super(items);
        this.listener = listener;
    }

    @Override
    public String getName(PlayInfo item) {
        return item.name;
    }

    @Override
    public View.OnClickListener getClickListener(PlayInfo item) {
        return new ViewClickListener(this, item, 5);
    }
}
