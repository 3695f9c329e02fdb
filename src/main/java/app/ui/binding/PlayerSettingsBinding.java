/*
 * Binds one of two player settings layouts through a common set of fields. The type 1 constructor
 * roots the layout at layoutMain, a LinearLayout. It puts CustomUpDownView instances in rootView,
 * controlStart, controlMiddle and controlEnd, a CustomHorizontalGridView in gridView and a
 * CustomSeekView in seekView. The type 0 constructor takes a NestedScrollView as rootView and
 * LinearLayouts for those same fields. getRoot chooses between rootView and layoutMain by type, so
 * the field names do not show which view is the root.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.valraria.android.tv.ui.custom.CustomHorizontalGridView;
import com.valraria.android.tv.ui.custom.CustomSeekView;
import com.valraria.android.tv.ui.custom.CustomUpDownView;

public final class PlayerSettingsBinding implements ViewBinding {
  // Which of the two layouts this binding holds; selects the root view.
  public final int type;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  /**
   * Holds the NestedScrollView root for type 0 but a CustomUpDownView for type 1, so it is the
   * root only when type is 0.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView textFourth;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final TextView textFifth;

  @NonNull
  public final TextView textSixth;

  @NonNull
  public final TextView textHeader;

  @NonNull
  public final View controlStart;

  /**
   * Declared as ViewGroup because it holds a CustomHorizontalGridView for type 1 and a
   * LinearLayout for type 0; check type before casting to either.
   */
  @NonNull
  public final ViewGroup gridView;

  @NonNull
  public final TextView textLeft;

  @NonNull
  public final TextView textCenter;

  @NonNull
  public final TextView textRight;

  @NonNull
  public final TextView textBottom;

  /**
   * ViewGroup covers both the CustomSeekView of type 1 and the LinearLayout of type 0.
   */
  @NonNull
  public final ViewGroup seekView;

  @NonNull
  public final View controlMiddle;

  @NonNull
  public final View controlEnd;

  /**
   * labelStart, labelMiddle and labelEnd are TextViews for type 1 and LinearLayouts for type 0, so
   * they are declared as View.
   */
  @NonNull
  public final View labelStart;

  @NonNull
  public final View labelMiddle;

  @NonNull
  public final View labelEnd;

  /**
   * Type 1. Both constructors take the same number of parameters. Java tells them apart by the
   * first argument: a LinearLayout selects this one and a NestedScrollView selects type 0.
   */
  public PlayerSettingsBinding(@NonNull LinearLayout layoutMain, @NonNull LinearLayout layoutTitle,
      @NonNull TextView textFirst, @NonNull TextView textSecond, @NonNull TextView textThird,
      @NonNull CustomUpDownView rootView, @NonNull TextView textFourth,
      @NonNull LinearLayout layoutInfo, @NonNull TextView textFifth, @NonNull TextView textSixth,
      @NonNull TextView textHeader, @NonNull CustomUpDownView controlStart,
      @NonNull CustomHorizontalGridView gridView, @NonNull TextView textLeft,
      @NonNull TextView textCenter, @NonNull TextView textRight, @NonNull TextView textBottom,
      @NonNull CustomSeekView seekView, @NonNull CustomUpDownView controlMiddle,
      @NonNull CustomUpDownView controlEnd, @NonNull TextView labelStart,
      @NonNull TextView labelMiddle, @NonNull TextView labelEnd) {
    this.type = 1;
    this.layoutMain = layoutMain;
    this.layoutTitle = layoutTitle;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.rootView = rootView;
    this.textFourth = textFourth;
    this.layoutInfo = layoutInfo;
    this.textFifth = textFifth;
    this.textSixth = textSixth;
    this.textHeader = textHeader;
    this.controlStart = controlStart;
    this.gridView = gridView;
    this.textLeft = textLeft;
    this.textCenter = textCenter;
    this.textRight = textRight;
    this.textBottom = textBottom;
    this.seekView = seekView;
    this.controlMiddle = controlMiddle;
    this.controlEnd = controlEnd;
    this.labelStart = labelStart;
    this.labelMiddle = labelMiddle;
    this.labelEnd = labelEnd;
  }

  @Override
  @NonNull
  public final View getRoot() {
    switch (type) {
      case 0:
        // This cast succeeds because type 0 is set only by the constructor that stores a
        // NestedScrollView in rootView.
        return (NestedScrollView) rootView;
      default:
        return layoutMain;
    }
  }

  /**
   * Type 0. From the second argument on, parameters alternate LinearLayout and TextView, in an
   * order unlike the field declarations. Neighbouring parameters share types, so a misplaced
   * argument compiles but binds the wrong view, and callers must follow this list exactly.
   */
  public PlayerSettingsBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout layoutMain,
      @NonNull TextView textFirst, @NonNull LinearLayout layoutTitle, @NonNull TextView textSecond,
      @NonNull LinearLayout layoutInfo, @NonNull TextView textThird,
      @NonNull LinearLayout controlStart, @NonNull TextView textFourth,
      @NonNull LinearLayout gridView, @NonNull TextView textFifth, @NonNull LinearLayout seekView,
      @NonNull TextView textSixth, @NonNull LinearLayout controlMiddle,
      @NonNull TextView textHeader, @NonNull LinearLayout controlEnd, @NonNull TextView textLeft,
      @NonNull LinearLayout labelStart, @NonNull TextView textCenter,
      @NonNull LinearLayout labelMiddle, @NonNull TextView textRight,
      @NonNull LinearLayout labelEnd, @NonNull TextView textBottom) {
    this.type = 0;
    this.rootView = rootView;
    this.layoutMain = layoutMain;
    this.textFirst = textFirst;
    this.layoutTitle = layoutTitle;
    this.textSecond = textSecond;
    this.layoutInfo = layoutInfo;
    this.textThird = textThird;
    this.controlStart = controlStart;
    this.textFourth = textFourth;
    this.gridView = gridView;
    this.textFifth = textFifth;
    this.seekView = seekView;
    this.textSixth = textSixth;
    this.controlMiddle = controlMiddle;
    this.textHeader = textHeader;
    this.controlEnd = controlEnd;
    this.textLeft = textLeft;
    this.labelStart = labelStart;
    this.textCenter = textCenter;
    this.labelMiddle = labelMiddle;
    this.textRight = textRight;
    this.labelEnd = labelEnd;
    this.textBottom = textBottom;
  }
}
