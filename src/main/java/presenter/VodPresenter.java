/*
 * A Leanback presenter that draws each video as a colored text card sized from the style. A click
 * opens the video activity at that video's place in the home activity's current result list.
 */
package presenter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import com.valraria.android.tv.ui.activity.HomeActivity;
import com.valraria.android.tv.ui.activity.VideoActivity;

import java.util.List;

import bean.Style;
import bean.VideoInfo;
import fragment.HomeFragment;

/** A video card: its name and remarks, sized by the style; a click opens the video of the home list. */
public class VodPresenter extends Presenter {

    public final HomeFragment fragment;
    public final Style style;

    public VodPresenter(HomeFragment fragment, Style style) {
        this.fragment = fragment;
        this.style = style;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        TextView view = new TextView(parent.getContext());
        // Height is the width times the ratio, truncated: width 200 and ratio 1.5 give a 200 by
        // 300 card.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(style.width, (int) (style.width * style.ratio));
        params.setMargins(8, 8, 8, 8);
        view.setLayoutParams(params);
        view.setPadding(8, 8, 8, 8);
        view.setBackgroundColor(0xFF2E5A88);
        view.setTextColor(0xFFFFFFFF);
        // Focusable so the card can be reached and clicked with a remote.
        view.setFocusable(true);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        VideoInfo video = (VideoInfo) item;
        ((TextView) viewHolder.view).setText(video.getVodName() + "\n" + video.getVodRemarks());
        viewHolder.view.setOnClickListener(view -> {
            // The list is read when the click happens, not at bind time, so it is whatever result
            // the home activity holds then.
            List<VideoInfo> list = ((HomeActivity) fragment.requireActivity()).result.getList();
            // indexOf matches by equals, and a video no longer in that list yields -1.
            VideoActivity.start(fragment.requireActivity(), list, list.indexOf(video));
        });
    }

    /**
     * Nothing to undo here, because the next bind replaces the click listener.
     */
    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
    }
}
