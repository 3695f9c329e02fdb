package kit;

import fa.Prefs;

/** Saved strings, kept in Prefs. */
public class Store {

    public static void put(String key, String value) {
        Prefs.put(key, value);
    }

    public static String getString(String key) {
        return Prefs.get(key, "");
    }
}
