/*
 * Wraps a single filter item layout whose root view is also its only bound TextView. inflate
 * builds it from R.layout.adapter_filter with type 1, and every branch of getRootView and getRoot
 * returns the same view whatever type holds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.wytv.ldbox.tv.R;

import java.util.Objects;

public final class FilterItemBinding implements ViewBinding {
  // Which layout this binding was created for.
  public final int type;

  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView getRootView() {
    switch (type) {
      case 0:
        return rootView;
      case 1:
        return rootView;
      case 2:
        return rootView;
      case 3:
        return rootView;
      default:
        return rootView;
    }
  }

  @Override
  @NonNull
  public final View getRoot() {
    switch (type) {
      case 0:
        return getRootView();
      case 1:
        return getRootView();
      case 2:
        return getRootView();
      case 3:
        return getRootView();
      default:
        return getRootView();
    }
  }

  public FilterItemBinding(@NonNull TextView rootView, @NonNull TextView textView, int type) {
    this.type = type;
    this.rootView = rootView;
    this.textView = textView;
  }

  @NonNull
  public static FilterItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
    // Passing false leaves the new view detached, and parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.adapter_filter, parent, false);
    Objects.requireNonNull(root, "rootView");
    // The layout's root must be a TextView or this cast throws ClassCastException. The same view
    // fills both rootView and textView.
    TextView rootView = (TextView) root;
    return new FilterItemBinding(rootView, rootView, 1);
  }
}
