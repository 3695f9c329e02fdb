/*
 * Adapts LiveInfo items by their name field for LiveActivity, which is held as the listener. Each
 * click listener is a new ViewClickListener built from this adapter, the item and code 6.
 */
package k9;

import android.view.View;

import app.click.ViewClickListener;

import com.valraria.android.tv.ui.activity.LiveActivity;

import e9.NameAdapter;

import o8.LiveInfo;

import java.util.List;

public class LiveLoader extends NameAdapter<LiveInfo> {

    public final LiveActivity listener;

    public LiveLoader(LiveActivity listener, List<LiveInfo> items) {
        super(items);
        this.listener = listener;
    }

    @Override
    public String getName(LiveInfo item) {
        return item.name;
    }

    @Override
    public View.OnClickListener getClickListener(LiveInfo item) {
        return new ViewClickListener(this, item, 6);
    }
}
