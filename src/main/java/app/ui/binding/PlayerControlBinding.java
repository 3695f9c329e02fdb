/*
 * Binds one of two player control layouts through a shared set of fields. The type 1 constructor
 * takes a LinearLayout root and puts a CustomSeekView in frame and CustomUpDownView instances in
 * viewStart and viewEnd. The type 0 constructor takes a NestedScrollView as frame and plain
 * LinearLayouts in the same fields. getRoot reads type and returns rootView for type 1 but frame
 * for type 0, so the field named rootView is not the root in the type 0 case.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.valraria.android.tv.ui.custom.CustomSeekView;
import com.valraria.android.tv.ui.custom.CustomUpDownView;

public final class PlayerControlBinding implements ViewBinding {
  // Which of the two layouts this binding holds; selects the root view.
  public final int type;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView textBottom;

  @NonNull
  public final TextView textCenter;

  @NonNull
  public final TextView textHeader;

  @NonNull
  public final TextView textLeft;

  @NonNull
  public final TextView textRight;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final View viewStart;

  @NonNull
  public final View viewEnd;

  @NonNull
  public final View viewExtra;

  /**
   * Type 1: frame, viewStart and viewEnd hold the custom view classes, so casts to those classes
   * hold only when type is 1.
   */
  public PlayerControlBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutContent,
      @NonNull TextView textBottom, @NonNull TextView textCenter, @NonNull TextView textHeader,
      @NonNull TextView textLeft, @NonNull TextView textRight, @NonNull CustomSeekView frame,
      @NonNull CustomUpDownView viewStart, @NonNull CustomUpDownView viewEnd,
      @NonNull TextView viewExtra) {
    this.type = 1;
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.textBottom = textBottom;
    this.textCenter = textCenter;
    this.textHeader = textHeader;
    this.textLeft = textLeft;
    this.textRight = textRight;
    this.frame = frame;
    this.viewStart = viewStart;
    this.viewEnd = viewEnd;
    this.viewExtra = viewExtra;
  }

  @Override
  @NonNull
  public final View getRoot() {
    switch (type) {
      case 0:
        // The cast succeeds because only the type 0 constructor sets type 0, and it stores a
        // NestedScrollView in frame.
        return (NestedScrollView) frame;
      default:
        return rootView;
    }
  }

  /**
   * The parameter order differs from the field declarations, and many parameters share the types
   * LinearLayout and TextView. A swapped argument still compiles but binds the wrong view, so
   * callers must follow this list exactly.
   */
  public PlayerControlBinding(@NonNull NestedScrollView frame, @NonNull LinearLayout rootView,
      @NonNull TextView textBottom, @NonNull LinearLayout layoutContent,
      @NonNull TextView textCenter, @NonNull LinearLayout viewStart, @NonNull TextView textHeader,
      @NonNull LinearLayout viewEnd, @NonNull TextView textLeft, @NonNull LinearLayout viewExtra,
      @NonNull TextView textRight) {
    this.type = 0;
    this.frame = frame;
    this.rootView = rootView;
    this.textBottom = textBottom;
    this.layoutContent = layoutContent;
    this.textCenter = textCenter;
    this.viewStart = viewStart;
    this.textHeader = textHeader;
    this.viewEnd = viewEnd;
    this.textLeft = textLeft;
    this.viewExtra = viewExtra;
    this.textRight = textRight;
  }
}
