package presenter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import bean.Style;
import bean.VideoInfo;
import fragment.HomeFragment;

/** A video card: its name and remarks, sized by the style. */
public class VodPresenter extends Presenter {

    public final Style style;

    public VodPresenter(HomeFragment fragment, Style style) {
        this.style = style;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        TextView view = new TextView(parent.getContext());
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(style.width, (int) (style.width * style.ratio));
        params.setMargins(8, 8, 8, 8);
        view.setLayoutParams(params);
        view.setPadding(8, 8, 8, 8);
        view.setBackgroundColor(0xFF2E5A88);
        view.setTextColor(0xFFFFFFFF);
        view.setFocusable(true);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        VideoInfo video = (VideoInfo) item;
        ((TextView) viewHolder.view).setText(video.getVodName() + "\n" + video.getVodRemarks());
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
    }
}
