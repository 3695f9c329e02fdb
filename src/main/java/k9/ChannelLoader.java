/*
 * Adapts ChannelInfo items, naming each by its name field. Each click listener is a new
 * TaggedClickListener given this adapter, the channel and code 3. Through the adapter it can reach
 * the Listener, whose onChannelClick takes a channel.
 */
package k9;

import android.view.View;

import app.click.TaggedClickListener;

import e9.NameAdapter;

import o8.ChannelInfo;

import java.util.List;

public class ChannelLoader extends NameAdapter<ChannelInfo> {

    public interface Listener {

        void onChannelClick(ChannelInfo channel);
    }

    public final Listener listener;

    public ChannelLoader(Listener listener, List<ChannelInfo> items) {
        super(items);
        this.listener = listener;
    }

    @Override
    public String getName(ChannelInfo item) {
        return item.name;
    }

    @Override
    public View.OnClickListener getClickListener(ChannelInfo item) {
        return new TaggedClickListener(this, item, 3);
    }
}
