/*
 * Binds view_list, whose root is the list, so rootView and list are one object; inflate uses the
 * parent for layout params only and leaves attaching to the caller.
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
 * Binding for a layout whose root is the list itself.
 */
public final class ViewListBinding implements ViewBinding {
  @NonNull
  public final CustomRecyclerView rootView;

  @NonNull
  public final CustomRecyclerView list;

  public ViewListBinding(@NonNull CustomRecyclerView rootView) {
    this.rootView = rootView;
    // The same reference as rootView, since the list has no wrapper view.
    this.list = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
    return new ViewListBinding((CustomRecyclerView) inflater.inflate(R.layout.view_list, parent, false));
  }
}
