/*
 * Binds one of two video detail layouts through a shared set of fields. Each constructor records
 * type 1 or 0 and fills the same fields with different view classes. In type 1, viewProgress is a
 * ProgressLayout and viewList a VerticalGridView; in type 0 both are TextViews and overlayFirst is
 * a MarqueeView. Fields whose class differs between the layouts are declared as View or ImageView,
 * so code that casts them to a narrower class must check type first. Both layouts have a
 * RelativeLayout root, and getRoot returns rootView for either type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.valraria.android.tv.ui.custom.ProgressLayout;
import com.sunfusheng.marqueeview.MarqueeView;

public final class VodDetailBinding implements ViewBinding {
  // Which of the two layouts this binding holds.
  public final int type;

  /**
   * Set from the first constructor argument in both layouts, so it is the root whichever
   * constructor ran.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final TextView textTitle;

  /**
   * A ProgressLayout for type 1 and a TextView for type 0, so it is declared as View.
   */
  @NonNull
  public final View viewProgress;

  @NonNull
  public final LinearLayout layoutTop;

  /**
   * A VerticalGridView for type 1 and a TextView for type 0.
   */
  @NonNull
  public final View viewList;

  @NonNull
  public final RelativeLayout layoutInfo;

  @NonNull
  public final RelativeLayout layoutCenter;

  @NonNull
  public final RelativeLayout layoutSide;

  @NonNull
  public final RelativeLayout layoutPlay;

  @NonNull
  public final RelativeLayout layoutMore;

  @NonNull
  public final RelativeLayout layoutDetail;

  /**
   * sectionFirst through sectionSixth are all RelativeLayouts for type 1. For type 0 the first
   * four are TextViews and the fifth and sixth are ImageViews.
   */
  @NonNull
  public final View sectionFirst;

  @NonNull
  public final View sectionSecond;

  @NonNull
  public final View sectionThird;

  @NonNull
  public final View sectionFourth;

  @NonNull
  public final View sectionFifth;

  @NonNull
  public final TextView textYear;

  @NonNull
  public final View sectionSixth;

  @NonNull
  public final TextView textArea;

  /**
   * imageExtra, imageThumb1 to imageThumb5 and imageIcon are ShapeableImageViews for type 1 and
   * plain ImageViews for type 0. ImageView calls work for both layouts, but ShapeableImageView
   * methods need a type 1 check.
   */
  @NonNull
  public final ImageView imageExtra;

  @NonNull
  public final TextView textGenre;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final ImageView imageThumb1;

  @NonNull
  public final ImageView imageThumb2;

  @NonNull
  public final TextView textDirector;

  @NonNull
  public final TextView textActor;

  @NonNull
  public final ImageView imageThumb3;

  @NonNull
  public final ImageView imageThumb4;

  @NonNull
  public final ImageView imageThumb5;

  @NonNull
  public final ImageView imageIcon;

  /**
   * A ShapeableImageView for type 1 and a MarqueeView for type 0. overlaySecond, overlayThird and
   * overlayFourth are ShapeableImageViews for type 1 and LinearLayouts for type 0.
   */
  @NonNull
  public final View overlayFirst;

  @NonNull
  public final View overlaySecond;

  @NonNull
  public final View overlayThird;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView textTag;

  @NonNull
  public final TextView textExtra;

  @NonNull
  public final TextView textNote;

  @NonNull
  public final TextView textScore;

  @NonNull
  public final TextView textType;

  @NonNull
  public final View overlayFourth;

  @NonNull
  public final TextView textStatus;

  /**
   * Type 1. Java chooses between the two constructors by the second argument: a RelativeLayout
   * selects this one and a TextView selects type 0. Here the parameters follow the field
   * declaration order, so each argument lands in the field of the same name.
   */
  public VodDetailBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout layoutMain,
      @NonNull LinearLayout layoutBottom, @NonNull TextView textTitle,
      @NonNull ProgressLayout viewProgress, @NonNull LinearLayout layoutTop,
      @NonNull VerticalGridView viewList, @NonNull RelativeLayout layoutInfo,
      @NonNull RelativeLayout layoutCenter, @NonNull RelativeLayout layoutSide,
      @NonNull RelativeLayout layoutPlay, @NonNull RelativeLayout layoutMore,
      @NonNull RelativeLayout layoutDetail, @NonNull RelativeLayout sectionFirst,
      @NonNull RelativeLayout sectionSecond, @NonNull RelativeLayout sectionThird,
      @NonNull RelativeLayout sectionFourth, @NonNull RelativeLayout sectionFifth,
      @NonNull TextView textYear, @NonNull RelativeLayout sectionSixth, @NonNull TextView textArea,
      @NonNull ShapeableImageView imageExtra, @NonNull TextView textGenre,
      @NonNull FrameLayout frameContent, @NonNull ShapeableImageView imageThumb1,
      @NonNull ShapeableImageView imageThumb2, @NonNull TextView textDirector,
      @NonNull TextView textActor, @NonNull ShapeableImageView imageThumb3,
      @NonNull ShapeableImageView imageThumb4, @NonNull ShapeableImageView imageThumb5,
      @NonNull ShapeableImageView imageIcon, @NonNull ShapeableImageView overlayFirst,
      @NonNull ShapeableImageView overlaySecond, @NonNull ShapeableImageView overlayThird,
      @NonNull TextView textDesc, @NonNull TextView textCount, @NonNull TextView textTag,
      @NonNull TextView textExtra, @NonNull TextView textNote, @NonNull TextView textScore,
      @NonNull TextView textType, @NonNull ShapeableImageView overlayFourth,
      @NonNull TextView textStatus) {
    this.type = 1;
    this.rootView = rootView;
    this.layoutMain = layoutMain;
    this.layoutBottom = layoutBottom;
    this.textTitle = textTitle;
    this.viewProgress = viewProgress;
    this.layoutTop = layoutTop;
    this.viewList = viewList;
    this.layoutInfo = layoutInfo;
    this.layoutCenter = layoutCenter;
    this.layoutSide = layoutSide;
    this.layoutPlay = layoutPlay;
    this.layoutMore = layoutMore;
    this.layoutDetail = layoutDetail;
    this.sectionFirst = sectionFirst;
    this.sectionSecond = sectionSecond;
    this.sectionThird = sectionThird;
    this.sectionFourth = sectionFourth;
    this.sectionFifth = sectionFifth;
    this.textYear = textYear;
    this.sectionSixth = sectionSixth;
    this.textArea = textArea;
    this.imageExtra = imageExtra;
    this.textGenre = textGenre;
    this.frameContent = frameContent;
    this.imageThumb1 = imageThumb1;
    this.imageThumb2 = imageThumb2;
    this.textDirector = textDirector;
    this.textActor = textActor;
    this.imageThumb3 = imageThumb3;
    this.imageThumb4 = imageThumb4;
    this.imageThumb5 = imageThumb5;
    this.imageIcon = imageIcon;
    this.overlayFirst = overlayFirst;
    this.overlaySecond = overlaySecond;
    this.overlayThird = overlayThird;
    this.textDesc = textDesc;
    this.textCount = textCount;
    this.textTag = textTag;
    this.textExtra = textExtra;
    this.textNote = textNote;
    this.textScore = textScore;
    this.textType = textType;
    this.overlayFourth = overlayFourth;
    this.textStatus = textStatus;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Both the outer and inner switch branch on this one local copy of type, and every path
    // assigns this.rootView. A type 0 binding goes through case 0 twice; a type 1 binding goes
    // through default twice. Both return the RelativeLayout from the first constructor argument.
    // No other type value can arise, because each constructor sets the final field to 0 or 1.
    int type = this.type;
    switch (type) {
      case 0:
        {
          RelativeLayout root;
          switch (type) {
            case 0:
              root = this.rootView;
              break;
            default:
              root = this.rootView;
              break;
          }
          return root;
        }
      default:
        {
          RelativeLayout root;
          switch (type) {
            case 0:
              root = this.rootView;
              break;
            default:
              root = this.rootView;
              break;
          }
          return root;
        }
    }
  }

  /**
   * Type 0. The parameters do not follow the field declaration order, and many neighbours share a
   * type such as TextView, ImageView, RelativeLayout or LinearLayout. A misplaced argument
   * compiles yet binds the wrong view, so callers must follow this list exactly.
   */
  public VodDetailBinding(@NonNull RelativeLayout rootView, @NonNull TextView textTitle,
      @NonNull ImageView sectionFifth, @NonNull ImageView sectionSixth,
      @NonNull ImageView imageExtra, @NonNull RelativeLayout layoutMain,
      @NonNull TextView textYear, @NonNull ImageView imageThumb1, @NonNull ImageView imageThumb2,
      @NonNull ImageView imageThumb3, @NonNull ImageView imageThumb4, @NonNull TextView textArea,
      @NonNull TextView textGenre, @NonNull TextView textDirector, @NonNull TextView textActor,
      @NonNull TextView textDesc, @NonNull TextView textCount, @NonNull TextView textTag,
      @NonNull FrameLayout frameContent, @NonNull RelativeLayout layoutInfo,
      @NonNull MarqueeView overlayFirst, @NonNull RelativeLayout layoutCenter,
      @NonNull RelativeLayout layoutSide, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutTop, @NonNull RelativeLayout layoutPlay,
      @NonNull TextView textExtra, @NonNull TextView textNote, @NonNull TextView textScore,
      @NonNull ImageView imageThumb5, @NonNull TextView textType,
      @NonNull RelativeLayout layoutMore, @NonNull TextView textStatus,
      @NonNull TextView viewProgress, @NonNull TextView viewList,
      @NonNull RelativeLayout layoutDetail, @NonNull TextView sectionFirst,
      @NonNull TextView sectionSecond, @NonNull ImageView imageIcon,
      @NonNull TextView sectionThird, @NonNull LinearLayout overlaySecond,
      @NonNull LinearLayout overlayThird, @NonNull TextView sectionFourth,
      @NonNull LinearLayout overlayFourth) {
    // Type 0 is what makes casts such as viewList to TextView or overlayFirst to MarqueeView valid
    // for this instance.
    this.type = 0;
    this.rootView = rootView;
    this.textTitle = textTitle;
    this.sectionFifth = sectionFifth;
    this.sectionSixth = sectionSixth;
    this.imageExtra = imageExtra;
    this.layoutMain = layoutMain;
    this.textYear = textYear;
    this.imageThumb1 = imageThumb1;
    this.imageThumb2 = imageThumb2;
    this.imageThumb3 = imageThumb3;
    this.imageThumb4 = imageThumb4;
    this.textArea = textArea;
    this.textGenre = textGenre;
    this.textDirector = textDirector;
    this.textActor = textActor;
    this.textDesc = textDesc;
    this.textCount = textCount;
    this.textTag = textTag;
    this.frameContent = frameContent;
    this.layoutInfo = layoutInfo;
    this.overlayFirst = overlayFirst;
    this.layoutCenter = layoutCenter;
    this.layoutSide = layoutSide;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.layoutPlay = layoutPlay;
    this.textExtra = textExtra;
    this.textNote = textNote;
    this.textScore = textScore;
    this.imageThumb5 = imageThumb5;
    this.textType = textType;
    this.layoutMore = layoutMore;
    this.textStatus = textStatus;
    this.viewProgress = viewProgress;
    this.viewList = viewList;
    this.layoutDetail = layoutDetail;
    this.sectionFirst = sectionFirst;
    this.sectionSecond = sectionSecond;
    this.imageIcon = imageIcon;
    this.sectionThird = sectionThird;
    this.overlaySecond = overlaySecond;
    this.overlayThird = overlayThird;
    this.sectionFourth = sectionFourth;
    this.overlayFourth = overlayFourth;
  }
}
