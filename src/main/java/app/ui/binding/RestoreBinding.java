/*
 * Binds dialog_restore: inflate creates the tree with no parent and finds confirm and cancel by
 * id, keeping both as plain View so the layout may use any view type for them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.wytv.ldbox.tv.R;

/** Binding for dialog_restore: the confirm and cancel buttons. */
public final class RestoreBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View confirm;

  @NonNull
  public final View cancel;

  public RestoreBinding(@NonNull View rootView, @NonNull View confirm, @NonNull View cancel) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.cancel = cancel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RestoreBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.dialog_restore, null, false);
    // The root is kept uncast, so dialog_restore may have any top element, but both ids must exist
    // in it for the fields to be set.
    return new RestoreBinding(root, root.findViewById(R.id.confirm), root.findViewById(R.id.cancel));
  }
}
