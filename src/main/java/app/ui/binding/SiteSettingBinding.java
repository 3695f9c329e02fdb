/*
 * Binds a single site settings layout whose root is a NestedScrollView. Unlike the multi-layout
 * bindings beside it, there is no type field and no branching: the constructor stores the views it
 * is given, and getRoot returns the scroll view. Most entries come as LinearLayout and TextView
 * fields with matching suffixes.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class SiteSettingBinding implements ViewBinding {
  /**
   * The scroll container passed as the first constructor argument; getRoot returns it unchanged.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final LinearLayout layoutSite;

  @NonNull
  public final TextView textSite;

  @NonNull
  public final LinearLayout layoutName;

  @NonNull
  public final TextView textName;

  /**
   * No TextView is stored alongside layoutPath, layoutExtra4 or layoutEpisode, so the container is
   * the only reference this binding keeps for those entries.
   */
  @NonNull
  public final LinearLayout layoutPath;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final TextView textHeader;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final LinearLayout layoutTag;

  @NonNull
  public final TextView textTag;

  @NonNull
  public final LinearLayout layoutRate;

  @NonNull
  public final TextView textRate;

  @NonNull
  public final LinearLayout layoutPages;

  @NonNull
  public final TextView textPages;

  @NonNull
  public final LinearLayout layoutSource;

  @NonNull
  public final TextView textSource;

  /**
   * Passed between textSource and layoutSpeed, well before layoutEpisode in the constructor. Code
   * that builds this binding must follow the parameter order, not the name pairing.
   */
  @NonNull
  public final TextView textEpisode;

  @NonNull
  public final LinearLayout layoutSpeed;

  @NonNull
  public final TextView textSpeed;

  @NonNull
  public final LinearLayout layoutSize;

  @NonNull
  public final TextView textSize;

  @NonNull
  public final LinearLayout layoutSkip;

  @NonNull
  public final TextView textSkip;

  @NonNull
  public final LinearLayout layoutExtra4;

  @NonNull
  public final LinearLayout layoutEpisode;

  @NonNull
  public final LinearLayout layoutExtra1;

  @NonNull
  public final TextView textExtra1;

  @NonNull
  public final LinearLayout layoutExtra2;

  @NonNull
  public final TextView textExtra2;

  @NonNull
  public final LinearLayout layoutExtra3;

  @NonNull
  public final TextView textExtra3;

  /**
   * Each parameter goes by position to the field of the same name, and many neighbours share
   * LinearLayout or TextView. Two swapped arguments compile and run but bind the wrong views.
   * Nothing is checked at run time; the androidx NonNull annotations only mark that every view
   * must be present.
   */
  public SiteSettingBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout layoutSite,
      @NonNull TextView textSite, @NonNull LinearLayout layoutName, @NonNull TextView textName,
      @NonNull LinearLayout layoutPath, @NonNull LinearLayout layoutHeader,
      @NonNull TextView textHeader, @NonNull LinearLayout layoutTitle, @NonNull TextView textTitle,
      @NonNull LinearLayout layoutTag, @NonNull TextView textTag, @NonNull LinearLayout layoutRate,
      @NonNull TextView textRate, @NonNull LinearLayout layoutPages, @NonNull TextView textPages,
      @NonNull LinearLayout layoutSource, @NonNull TextView textSource,
      @NonNull TextView textEpisode, @NonNull LinearLayout layoutSpeed,
      @NonNull TextView textSpeed, @NonNull LinearLayout layoutSize, @NonNull TextView textSize,
      @NonNull LinearLayout layoutSkip, @NonNull TextView textSkip,
      @NonNull LinearLayout layoutExtra4, @NonNull LinearLayout layoutEpisode,
      @NonNull LinearLayout layoutExtra1, @NonNull TextView textExtra1,
      @NonNull LinearLayout layoutExtra2, @NonNull TextView textExtra2,
      @NonNull LinearLayout layoutExtra3, @NonNull TextView textExtra3) {
    this.rootView = rootView;
    this.layoutSite = layoutSite;
    this.textSite = textSite;
    this.layoutName = layoutName;
    this.textName = textName;
    this.layoutPath = layoutPath;
    this.layoutHeader = layoutHeader;
    this.textHeader = textHeader;
    this.layoutTitle = layoutTitle;
    this.textTitle = textTitle;
    this.layoutTag = layoutTag;
    this.textTag = textTag;
    this.layoutRate = layoutRate;
    this.textRate = textRate;
    this.layoutPages = layoutPages;
    this.textPages = textPages;
    this.layoutSource = layoutSource;
    this.textSource = textSource;
    this.textEpisode = textEpisode;
    this.layoutSpeed = layoutSpeed;
    this.textSpeed = textSpeed;
    this.layoutSize = layoutSize;
    this.textSize = textSize;
    this.layoutSkip = layoutSkip;
    this.textSkip = textSkip;
    this.layoutExtra4 = layoutExtra4;
    this.layoutEpisode = layoutEpisode;
    this.layoutExtra1 = layoutExtra1;
    this.textExtra1 = textExtra1;
    this.layoutExtra2 = layoutExtra2;
    this.textExtra2 = textExtra2;
    this.layoutExtra3 = layoutExtra3;
    this.textExtra3 = textExtra3;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // The declared return type is View, as the ViewBinding interface requires. Callers that need
    // scroll-view methods can read rootView, which keeps its NestedScrollView type.
    return rootView;
  }
}
