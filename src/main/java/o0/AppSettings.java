/*
 * Wraps each preference in a static getter and setter over Prefs, with the default supplied at
 * every read: 0 for the index settings, false for switches, 1.0f for speed and 1 for level.
 * Nothing is cached, so a put is seen by the next get. Some keys have only one side here:
 * home_ui_state has only a setter, and home_style and level only a getter.
 */
package o0;

import android.net.Uri;

import java.io.File;

import fa.Prefs;

/**
 * The app's settings, each stored in Prefs under its own key. Every int setting is an index into
 * its select_* string array.
 */
public class AppSettings {

    public static int getQuality() {
        // The settings listeners do read, add one, then write, so they start from this default 0
        // when the key is absent.
        return Prefs.get("quality", 0);
    }

    public static void putQuality(int quality) {
        Prefs.put("quality", quality);
    }

    public static int getSize() {
        return Prefs.get("size", 0);
    }

    public static void putSize(int size) {
        Prefs.put("size", size);
    }

    public static int getEpisode() {
        return Prefs.get("episode", 0);
    }

    public static void putEpisode(int episode) {
        Prefs.put("episode", episode);
    }

    public static float getSpeed() {
        return Prefs.get("speed", 1.0f);
    }

    public static void putSpeed(float speed) {
        Prefs.put("speed", speed);
    }

    public static int getFullscreenMenuKey() {
        return Prefs.get("fullscreen_menu_key", 0);
    }

    public static void putFullscreenMenuKey(int key) {
        Prefs.put("fullscreen_menu_key", key);
    }

    public static boolean isHomeSiteLock() {
        return Prefs.get("home_site_lock", false);
    }

    public static void putHomeSiteLock(boolean lock) {
        Prefs.put("home_site_lock", lock);
    }

    public static boolean isIncognito() {
        return Prefs.get("incognito", false);
    }

    public static void putIncognito(boolean incognito) {
        Prefs.put("incognito", incognito);
    }

    public static int getSmallWindowBackKey() {
        return Prefs.get("small_window_back_key", 0);
    }

    public static void putSmallWindowBackKey(int key) {
        Prefs.put("small_window_back_key", key);
    }

    public static int getHomeMenuKey() {
        return Prefs.get("home_menu_key", 0);
    }

    public static void putHomeMenuKey(int key) {
        Prefs.put("home_menu_key", key);
    }

    public static boolean isAggregatedSearch() {
        return Prefs.get("aggregated_search", false);
    }

    public static void putAggregatedSearch(boolean search) {
        Prefs.put("aggregated_search", search);
    }

    public static boolean isRemoveAd() {
        return Prefs.get("remove_ad", false);
    }

    public static void putRemoveAd(boolean removeAd) {
        Prefs.put("remove_ad", removeAd);
    }

    public static int getLanguage() {
        return Prefs.get("language", 0);
    }

    public static void putLanguage(int language) {
        Prefs.put("language", language);
    }

    public static int getParseWebview() {
        return Prefs.get("parse_webview", 0);
    }

    public static void putParseWebview(int type) {
        Prefs.put("parse_webview", type);
    }

    public static int getConfigCache() {
        return Prefs.get("config_cache", 0);
    }

    public static void putConfigCache(int cache) {
        Prefs.put("config_cache", cache);
    }

    /**
     * home_ui and home_ui_state are not in the settings screen's reset list, so they keep their
     * values through a reset.
     */
    public static int getHomeUI() {
        return Prefs.get("home_ui", 0);
    }

    public static void putHomeUI(int homeUI) {
        Prefs.put("home_ui", homeUI);
    }

    public static void putHomeUiState(boolean state) {
        Prefs.put("home_ui_state", state);
    }

    public static int getHomeStyle() {
        return Prefs.get("home_style", 0);
    }

    /**
     * level is the one int setting whose default is 1 rather than 0.
     */
    public static int getLevel() {
        return Prefs.get("level", 1);
    }

    /**
     * The method name differs from its key, caption, and putCaption writes that same key.
     */
    public static boolean useSystemCaptionStyle() {
        return Prefs.get("caption", false);
    }

    public static void putCaption(boolean caption) {
        Prefs.put("caption", caption);
    }

    public static int getHttpType() {
        return Prefs.get("http_type", 0);
    }

    public static void putHttpType(int type) {
        Prefs.put("http_type", type);
    }

    /** The page parser's WebView: the settings screen's 解析内核 value. */
    public static int getWebViewType() {
        // Shares the parse_webview key, so putParseWebview changes what both this method and
        // getParseWebview return.
        return getParseWebview();
    }

    /** A local path becomes a file URI; anything else is parsed as it is. */
    public static Uri parseUri(String url) {
        return url.startsWith("/") ? Uri.fromFile(new File(url)) : Uri.parse(url);
    }
}
