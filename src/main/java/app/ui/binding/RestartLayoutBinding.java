/*
 * Holds the views of a scrolling settings layout, each passed in already found, since there is no
 * inflate here. Most settings come as a LinearLayout row with a TextView field named after it;
 * display, reset and setLanguage have no such text, and the two feature buttons stand on their
 * own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/** Holds the views of the settings screen (dialog_restart_layout). */
public final class RestartLayoutBinding implements ViewBinding {
  /**
   * A NestedScrollView root, so the whole column of rows scrolls as one.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final LinearLayout aggregatedSearch;

  @NonNull
  public final TextView aggregatedSearchText;

  /**
   * The two buttons are the only Button views; every other setting is a LinearLayout row.
   */
  @NonNull
  public final Button buttonFeature1;

  @NonNull
  public final Button buttonFeature2;

  @NonNull
  public final LinearLayout configCache;

  @NonNull
  public final TextView configCacheText;

  /**
   * Unlike most rows, display has no TextView field paired with it.
   */
  @NonNull
  public final LinearLayout display;

  @NonNull
  public final LinearLayout episode;

  @NonNull
  public final TextView episodeText;

  @NonNull
  public final LinearLayout fullscreenMenuKey;

  @NonNull
  public final TextView fullscreenMenuKeyText;

  @NonNull
  public final LinearLayout homeMenuKey;

  @NonNull
  public final TextView homeMenuKeyText;

  @NonNull
  public final LinearLayout homeSiteLock;

  @NonNull
  public final TextView homeSiteLockText;

  @NonNull
  public final LinearLayout homeUI;

  @NonNull
  public final TextView homeUIText;

  @NonNull
  public final LinearLayout incognito;

  @NonNull
  public final TextView incognitoText;

  /**
   * The only TextView without a LinearLayout field of the matching name.
   */
  @NonNull
  public final TextView languageText;

  @NonNull
  public final LinearLayout parseWebview;

  @NonNull
  public final TextView parseWebviewText;

  @NonNull
  public final LinearLayout quality;

  @NonNull
  public final TextView qualityText;

  @NonNull
  public final LinearLayout removeAd;

  @NonNull
  public final TextView removeAdText;

  /**
   * Like display and setLanguage, reset has no TextView field of its own.
   */
  @NonNull
  public final LinearLayout reset;

  @NonNull
  public final LinearLayout setLanguage;

  /**
   * A settings row like the others, not a count of anything.
   */
  @NonNull
  public final LinearLayout size;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final LinearLayout smallWindowBackKey;

  @NonNull
  public final TextView smallWindowBackKeyText;

  @NonNull
  public final LinearLayout speed;

  @NonNull
  public final TextView speedText;

  /**
   * Takes every view already found, in the same alphabetical order as the fields after rootView;
   * with 35 parameters of only a few types, two views of the same type can be swapped and still
   * compile, so call sites must follow this order.
   */
  public RestartLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout aggregatedSearch, @NonNull TextView aggregatedSearchText,
      @NonNull Button buttonFeature1, @NonNull Button buttonFeature2,
      @NonNull LinearLayout configCache, @NonNull TextView configCacheText,
      @NonNull LinearLayout display, @NonNull LinearLayout episode, @NonNull TextView episodeText,
      @NonNull LinearLayout fullscreenMenuKey, @NonNull TextView fullscreenMenuKeyText,
      @NonNull LinearLayout homeMenuKey, @NonNull TextView homeMenuKeyText,
      @NonNull LinearLayout homeSiteLock, @NonNull TextView homeSiteLockText,
      @NonNull LinearLayout homeUI, @NonNull TextView homeUIText, @NonNull LinearLayout incognito,
      @NonNull TextView incognitoText, @NonNull TextView languageText,
      @NonNull LinearLayout parseWebview, @NonNull TextView parseWebviewText,
      @NonNull LinearLayout quality, @NonNull TextView qualityText, @NonNull LinearLayout removeAd,
      @NonNull TextView removeAdText, @NonNull LinearLayout reset,
      @NonNull LinearLayout setLanguage, @NonNull LinearLayout size, @NonNull TextView sizeText,
      @NonNull LinearLayout smallWindowBackKey, @NonNull TextView smallWindowBackKeyText,
      @NonNull LinearLayout speed, @NonNull TextView speedText) {
    // Plain field copies: no view is looked up here, and @NonNull is not enforced at run time, so
    // a null passes straight through.
    this.rootView = rootView;
    this.aggregatedSearch = aggregatedSearch;
    this.aggregatedSearchText = aggregatedSearchText;
    this.buttonFeature1 = buttonFeature1;
    this.buttonFeature2 = buttonFeature2;
    this.configCache = configCache;
    this.configCacheText = configCacheText;
    this.display = display;
    this.episode = episode;
    this.episodeText = episodeText;
    this.fullscreenMenuKey = fullscreenMenuKey;
    this.fullscreenMenuKeyText = fullscreenMenuKeyText;
    this.homeMenuKey = homeMenuKey;
    this.homeMenuKeyText = homeMenuKeyText;
    this.homeSiteLock = homeSiteLock;
    this.homeSiteLockText = homeSiteLockText;
    this.homeUI = homeUI;
    this.homeUIText = homeUIText;
    this.incognito = incognito;
    this.incognitoText = incognitoText;
    this.languageText = languageText;
    this.parseWebview = parseWebview;
    this.parseWebviewText = parseWebviewText;
    this.quality = quality;
    this.qualityText = qualityText;
    this.removeAd = removeAd;
    this.removeAdText = removeAdText;
    this.reset = reset;
    this.setLanguage = setLanguage;
    this.size = size;
    this.sizeText = sizeText;
    this.smallWindowBackKey = smallWindowBackKey;
    this.smallWindowBackKeyText = smallWindowBackKeyText;
    this.speed = speed;
    this.speedText = speedText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the scroll view, the outermost view of the layout.
    return rootView;
  }
}
