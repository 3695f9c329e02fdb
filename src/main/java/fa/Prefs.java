package fa;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.valraria.android.tv.App;

/**
 * The app's preferences. Strings, numbers and booleans are stored as they are; any other value
 * (a list, say) as its JSON, read back as the type of the default.
 */
public class Prefs {

    public static SharedPreferences getPrefs() {
        return PreferenceManager.getDefaultSharedPreferences(App.instance);
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T def) {
        Object value = getPrefs().getAll().get(key);
        if (value == null) return def;
        if (value instanceof String && def != null && !(def instanceof String)) return (T) App.instance.gson.fromJson((String) value, def.getClass());
        return (T) value;
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        if (value == null) editor.remove(key);
        else if (value instanceof String) editor.putString(key, (String) value);
        else if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else if (value instanceof Float) editor.putFloat(key, (Float) value);
        else editor.putString(key, App.instance.gson.toJson(value));
        editor.apply();
    }
}
