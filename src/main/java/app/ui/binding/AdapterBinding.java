package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root of a layout nested in the player screen; VideoPlayerBinding keeps it as a field.
 */
public final class AdapterBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public AdapterBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
