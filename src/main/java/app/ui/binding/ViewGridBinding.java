/*
 * Binds view_grid, whose root is the grid, so rootView and grid hold the same object; inflate uses
 * the parent for layout params without attaching the view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valraria.android.tv.ui.custom.CustomVerticalGridView;
import com.wytv.ldbox.tv.R;

/**
 * Binding for a layout whose root is the grid itself.
 */
public final class ViewGridBinding implements ViewBinding {
  @NonNull
  public final CustomVerticalGridView rootView;

  @NonNull
  public final CustomVerticalGridView grid;

  public ViewGridBinding(@NonNull CustomVerticalGridView rootView) {
    this.rootView = rootView;
    // The same reference as rootView, since there is no wrapper view around the grid.
    this.grid = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGridBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
    return new ViewGridBinding((CustomVerticalGridView) inflater.inflate(R.layout.view_grid, parent, false));
  }
}
