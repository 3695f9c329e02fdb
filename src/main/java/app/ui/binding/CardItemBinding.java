/*
 * Holds direct references to the views of one of three card item layouts. Each constructor fixes
 * type at 0, 1 or 2 and stores its views in shared fields with broad types, so the class behind
 * layoutFrame or layoutImage depends on which constructor ran. getRoot reads type and sends types
 * 0 and 1 through getRootLayout.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class CardItemBinding implements ViewBinding {
  // Which of the three layouts this binding holds; selects the root view's type.
  public final int type;

  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final View layoutFrame;

  @NonNull
  public final TextView layoutTag;

  @NonNull
  public final View layoutImage;

  /**
   * Type 0: an ImageView goes into layoutFrame. Java picks this overload when the second argument
   * is statically an ImageView; a TextView there selects the type 1 constructor instead.
   */
  public CardItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView layoutFrame,
      @NonNull TextView layoutTag, @NonNull TextView layoutImage) {
    this.type = 0;
    this.rootView = rootView;
    this.layoutFrame = layoutFrame;
    this.layoutTag = layoutTag;
    this.layoutImage = layoutImage;
  }

  /**
   * Only valid for types 0 and 1, which have a LinearLayout root; a type 2 binding holds a
   * RelativeLayout, so this cast would throw ClassCastException.
   */
  @NonNull
  public final LinearLayout getRootLayout() {
    switch (type) {
      case 0:
        return (LinearLayout) rootView;
      default:
        return (LinearLayout) rootView;
    }
  }

  @Override
  @NonNull
  public final View getRoot() {
    switch (type) {
      case 0:
        return getRootLayout();
      case 1:
        return getRootLayout();
      default:
        return (RelativeLayout) rootView;
    }
  }

  /**
   * Type 1: the arguments land in layoutTag, layoutImage and layoutFrame in that order, so all
   * three slots hold TextViews.
   */
  public CardItemBinding(@NonNull LinearLayout rootView, @NonNull TextView layoutTag,
      @NonNull TextView layoutImage, @NonNull TextView layoutFrame) {
    this.type = 1;
    this.rootView = rootView;
    this.layoutTag = layoutTag;
    this.layoutImage = layoutImage;
    this.layoutFrame = layoutFrame;
  }

  public CardItemBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout layoutFrame,
      @NonNull ShapeableImageView layoutImage, @NonNull TextView layoutTag) {
    this.type = 2;
    this.rootView = rootView;
    this.layoutFrame = layoutFrame;
    this.layoutImage = layoutImage;
    this.layoutTag = layoutTag;
  }
}
