package manager;

import fa.Prefs;

/** The switches of the user page, read from the app's preferences. */
public class Settings {

    public static class Holder {
        public static final Settings INSTANCE = new Settings();
    }

    public boolean getBoolean(String key, boolean def) {
        return Prefs.get(key, def);
    }
}
