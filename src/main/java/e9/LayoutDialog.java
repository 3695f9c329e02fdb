package e9;

import android.view.View;

import app.click.ViewClickListener;

import o8.TrackInfo;

import java.util.List;

/**
 * Lists TrackInfo items by name; each row's click becomes a ViewClickListener with kind 3 holding
 * this adapter and the track.
 */
public class LayoutDialog extends NameAdapter<TrackInfo> {

    public final Object owner;

    public LayoutDialog(Object owner, List<TrackInfo> items) {
        super(items);
        this.owner = owner;
    }

    @Override
    public String getName(TrackInfo item) {
        return item.name;
    }

    @Override
    public View.OnClickListener getClickListener(TrackInfo item) {
        return new ViewClickListener(this, item, 3);
    }
}
