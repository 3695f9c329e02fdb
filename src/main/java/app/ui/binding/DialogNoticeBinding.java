/*
 * Holds the inflated dialog_notice tree; inflate creates it with no parent and finds the recycler
 * and the webView by id, and getRoot hands back the LinearLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;

import com.wytv.ldbox.tv.R;

/** Binding for the notice dialog: the notice list and the web view that shows a notice page. */
public final class DialogNoticeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final VerticalGridView recycler;

  /**
   * Typed only as View, so calling web view methods on it needs a cast.
   */
  @NonNull
  public final View webView;

  public DialogNoticeBinding(@NonNull LinearLayout rootView, @NonNull VerticalGridView recycler,
      @NonNull View webView) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.webView = webView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.dialog_notice, null, false);
    // The root cast requires dialog_notice's top element to be a LinearLayout, or inflate throws
    // ClassCastException before any field is set.
    return new DialogNoticeBinding((LinearLayout) root, root.findViewById(R.id.recycler), root.findViewById(R.id.webView));
  }
}
