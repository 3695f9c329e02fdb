/*
 * Binds view_recycler, whose root is the recycler, so rootView and recycler are one object;
 * inflate reads layout params from the parent without attaching the view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valraria.android.tv.ui.custom.CustomRecyclerView;
import com.wytv.ldbox.tv.R;

/**
 * Binding for a layout whose root is the recycler itself.
 */
public final class ViewRecyclerBinding implements ViewBinding {
  @NonNull
  public final CustomRecyclerView rootView;

  @NonNull
  public final CustomRecyclerView recycler;

  public ViewRecyclerBinding(@NonNull CustomRecyclerView rootView) {
    this.rootView = rootView;
    // Points at the same view as rootView, since the layout has no wrapper view.
    this.recycler = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecyclerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
    return new ViewRecyclerBinding((CustomRecyclerView) inflater.inflate(R.layout.view_recycler, parent, false));
  }
}
