/*
 * Binds activity_setting: inflate creates the tree with no parent, finds the actions and items
 * containers by id, and getRoot returns the root as a plain View.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.wytv.ldbox.tv.R;

/** Binding for activity_setting: the action rows and the item rows, one child per code. */
public final class SettingBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout actions;

  @NonNull
  public final LinearLayout items;

  public SettingBinding(@NonNull View rootView, @NonNull LinearLayout actions, @NonNull LinearLayout items) {
    this.rootView = rootView;
    this.actions = actions;
    this.items = items;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_setting, null, false);
    // Only the two containers are cast to LinearLayout; the root may be of any view type.
    return new SettingBinding(root, root.findViewById(R.id.actions), root.findViewById(R.id.items));
  }
}
