/*
 * Reads a string array resource through App.instance, which must be set before the first call.
 */
package l9;

import androidx.annotation.ArrayRes;

import com.valraria.android.tv.App;

public class StringArrays {

    public static String[] getArray(@ArrayRes int resId) {
        return App.instance.getResources().getStringArray(resId);
    }
}
