/*
 * Binds fragment_home: inflate creates the tree against the given parent without attaching it, and
 * keeps the ProgressLayout root as progress, typed as View, together with the grid found inside
 * it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;

import com.valraria.android.tv.ui.custom.ProgressLayout;
import com.wytv.ldbox.tv.R;

/** Binding for fragment_home: the progress layout around the grid of rows. */
public final class HomeFragmentBinding implements ViewBinding {
  @NonNull
  public final View progress;

  @NonNull
  public final VerticalGridView grid;

  public HomeFragmentBinding(@NonNull View progress, @NonNull VerticalGridView grid) {
    this.progress = progress;
    this.grid = grid;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The root is the progress layout itself, so the grid is always nested inside what getRoot
    // returns.
    return progress;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
    // Passing the parent with attachToRoot false lets the root take layout params from the parent
    // while leaving the attaching to the caller.
    ProgressLayout root = (ProgressLayout) inflater.inflate(R.layout.fragment_home, parent, false);
    return new HomeFragmentBinding(root, root.findViewById(R.id.grid));
  }
}
