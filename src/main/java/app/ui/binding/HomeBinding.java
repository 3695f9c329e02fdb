/*
 * Holds the user, live and types views of activity_home, each found by id once at inflate, along
 * with the LinearLayout root that getRoot returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.wytv.ldbox.tv.R;

/** Binding for activity_home: the user and live entries, the type tabs and the home fragment's frame. */
public final class HomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView user;

  @NonNull
  public final TextView live;

  /**
   * The container of the type tabs, a LinearLayout whose children can be added and removed.
   */
  @NonNull
  public final LinearLayout types;

  public HomeBinding(@NonNull LinearLayout rootView, @NonNull TextView user, @NonNull TextView live,
      @NonNull LinearLayout types) {
    this.rootView = rootView;
    this.user = user;
    this.live = live;
    this.types = types;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
    // The cast is done at inflate, so a layout whose root is not a LinearLayout fails here rather
    // than in the constructor.
    LinearLayout root = (LinearLayout) inflater.inflate(R.layout.activity_home, null, false);
    return new HomeBinding(root, root.findViewById(R.id.user), root.findViewById(R.id.live),
        root.findViewById(R.id.types));
  }
}
