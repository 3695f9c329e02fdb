/*
 * Returns the absolute path of App.instance's cache directory.
 */
package lb;

import com.valraria.android.tv.App;

public class PathUtils {

    public static String cachePath() {
        return App.instance.getCacheDir().getAbsolutePath();
    }
}
