/*
 * View binding for activity_history: inflate builds the layout tree, finds the icon and the list
 * by id, and keeps them beside the LinearLayout root that getRoot returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valraria.android.tv.ui.custom.CustomRecyclerView;
import com.wytv.ldbox.tv.R;

public final class ActivityHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CustomRecyclerView list;

  public ActivityHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull CustomRecyclerView list) {
    this.rootView = rootView;
    this.icon = icon;
    this.list = list;
  }

  @Override
  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the root's layout attributes are not applied here and attaching
    // the view is left to the caller.
    View root = inflater.inflate(R.layout.activity_history, null, false);
    // The root cast requires the layout's top element to be a LinearLayout, and both ids must be
    // present in that layout for the fields to be set.
    return new ActivityHistoryBinding((LinearLayout) root, root.findViewById(R.id.icon), root.findViewById(R.id.list));
  }
}
