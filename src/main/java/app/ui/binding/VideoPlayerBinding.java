/*
 * Binds the single video player screen layout, rooted at a ProgressLayout. Besides plain views it
 * holds nested bindings: a PlayerSettingsBinding, a controller.PlayerControllerBinding, an
 * AdapterBinding and an ExtraBinding. Their views are reached through those objects rather than
 * through fields here. It also carries playback and overlay views from several libraries: an
 * IjkVideoView, two Media3 PlayerView instances and a DanmakuView. The constructor stores each
 * argument, and getRoot returns rootView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import com.valraria.android.tv.ui.custom.CustomHorizontalGridView;
import com.valraria.android.tv.ui.custom.ProgressLayout;

import master.flame.danmaku.ui.widget.DanmakuView;

import tv.danmaku.ijk.media.player.ui.IjkVideoView;

public final class VideoPlayerBinding implements ViewBinding {
  /**
   * Returned by getRoot. It keeps the ProgressLayout type so callers can use that class's methods
   * without a cast.
   */
  @NonNull
  public final ProgressLayout rootView;

  @NonNull
  public final TextView textTitle;

  /**
   * A nested binding object, not a view; its views are reached through it.
   */
  @NonNull
  public final controller.PlayerControllerBinding playerController;

  @NonNull
  public final TextView textTop;

  @NonNull
  public final CustomHorizontalGridView listEpisodes;

  @NonNull
  public final TextView textLeft;

  @NonNull
  public final TextView textCenter;

  /**
   * A PlayerSettingsBinding can hold either of its two layouts. Its type decides whether
   * panelSettings.getRoot() yields a NestedScrollView or a LinearLayout, and which classes sit in
   * its View-typed fields.
   */
  @NonNull
  public final PlayerSettingsBinding panelSettings;

  @NonNull
  public final FrameLayout frameDanmaku;

  @NonNull
  public final DanmakuView danmakuView;

  @NonNull
  public final TextView textRight;

  @NonNull
  public final TextView textBottom;

  @NonNull
  public final AdapterBinding adapterBinding;

  @NonNull
  public final CustomHorizontalGridView listSide;

  @NonNull
  public final VerticalGridView listSource;

  @NonNull
  public final CustomHorizontalGridView listBottom;

  @NonNull
  public final TextView textHint;

  @NonNull
  public final ImageView imagePoster;

  @NonNull
  public final IjkVideoView videoView;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textSpeed;

  @NonNull
  public final CustomHorizontalGridView listSkip;

  /**
   * A second ProgressLayout reference next to rootView. Both come straight from the constructor,
   * and nothing here ties them together.
   */
  @NonNull
  public final ProgressLayout progressLayout;

  @NonNull
  public final CustomHorizontalGridView listSpeed;

  @NonNull
  public final HorizontalGridView listHorizontal;

  @NonNull
  public final TextView textQuality;

  @NonNull
  public final LinearLayout layoutControls;

  @NonNull
  public final NestedScrollView scrollDetail;

  @NonNull
  public final TextView textExtra1;

  /**
   * playerTop and playerBottom are separate Media3 PlayerView instances; this binding only stores
   * them and attaches no player to either.
   */
  @NonNull
  public final PlayerView playerTop;

  @NonNull
  public final PlayerView playerBottom;

  @NonNull
  public final TextView textExtra2;

  @NonNull
  public final TextView textExtra3;

  @NonNull
  public final FrameLayout frameExtra;

  @NonNull
  public final ExtraBinding extraBinding;

  @NonNull
  public final TextView textExtra4;

  /**
   * Arguments go by position to the fields of the same name. Runs of TextView and
   * CustomHorizontalGridView parameters sit side by side, so a swapped pair compiles but binds the
   * wrong views; callers must follow this exact order.
   */
  public VideoPlayerBinding(@NonNull ProgressLayout rootView, @NonNull TextView textTitle,
      @NonNull controller.PlayerControllerBinding playerController, @NonNull TextView textTop,
      @NonNull CustomHorizontalGridView listEpisodes, @NonNull TextView textLeft,
      @NonNull TextView textCenter, @NonNull PlayerSettingsBinding panelSettings,
      @NonNull FrameLayout frameDanmaku, @NonNull DanmakuView danmakuView,
      @NonNull TextView textRight, @NonNull TextView textBottom,
      @NonNull AdapterBinding adapterBinding, @NonNull CustomHorizontalGridView listSide,
      @NonNull VerticalGridView listSource, @NonNull CustomHorizontalGridView listBottom,
      @NonNull TextView textHint, @NonNull ImageView imagePoster, @NonNull IjkVideoView videoView,
      @NonNull TextView textTime, @NonNull TextView textSpeed,
      @NonNull CustomHorizontalGridView listSkip, @NonNull ProgressLayout progressLayout,
      @NonNull CustomHorizontalGridView listSpeed, @NonNull HorizontalGridView listHorizontal,
      @NonNull TextView textQuality, @NonNull LinearLayout layoutControls,
      @NonNull NestedScrollView scrollDetail, @NonNull TextView textExtra1,
      @NonNull PlayerView playerTop, @NonNull PlayerView playerBottom,
      @NonNull TextView textExtra2, @NonNull TextView textExtra3,
      @NonNull FrameLayout frameExtra, @NonNull ExtraBinding extraBinding,
      @NonNull TextView textExtra4) {
    this.rootView = rootView;
    this.textTitle = textTitle;
    this.playerController = playerController;
    this.textTop = textTop;
    this.listEpisodes = listEpisodes;
    this.textLeft = textLeft;
    this.textCenter = textCenter;
    this.panelSettings = panelSettings;
    this.frameDanmaku = frameDanmaku;
    this.danmakuView = danmakuView;
    this.textRight = textRight;
    this.textBottom = textBottom;
    this.adapterBinding = adapterBinding;
    this.listSide = listSide;
    this.listSource = listSource;
    this.listBottom = listBottom;
    this.textHint = textHint;
    this.imagePoster = imagePoster;
    this.videoView = videoView;
    this.textTime = textTime;
    this.textSpeed = textSpeed;
    this.listSkip = listSkip;
    this.progressLayout = progressLayout;
    this.listSpeed = listSpeed;
    this.listHorizontal = listHorizontal;
    this.textQuality = textQuality;
    this.layoutControls = layoutControls;
    this.scrollDetail = scrollDetail;
    this.textExtra1 = textExtra1;
    this.playerTop = playerTop;
    this.playerBottom = playerBottom;
    this.textExtra2 = textExtra2;
    this.textExtra3 = textExtra3;
    this.frameExtra = frameExtra;
    this.extraBinding = extraBinding;
    this.textExtra4 = textExtra4;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the ProgressLayout stored as rootView, typed as View as the ViewBinding interface
    // requires.
    return rootView;
  }
}
