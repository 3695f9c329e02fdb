package manager;

import fa.Prefs;

/** Turns the account service's relative paths into URLs on the "adm_url" setting. */
public class UrlHelper {

    public static String getUrl(String path) {
        return Prefs.get("adm_url", "") + (path.startsWith("/") ? path.substring(1) : path);
    }

    /** A full URL stays as it is; a relative one is put on the server. */
    public static String fixUrl(String url) {
        return url == null || url.startsWith("http") ? url : getUrl(url);
    }
}
