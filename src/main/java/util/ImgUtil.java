package util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class ImgUtil {

    /** Loads the user's avatar, cropped round, into the view, which the user's name describes. */
    public static void loadAvatar(String name, String url, ImageView view) {
        view.setContentDescription(name);
        Glide.with(view).load(url).apply(RequestOptions.circleCropTransform()).into(view);
    }
}
