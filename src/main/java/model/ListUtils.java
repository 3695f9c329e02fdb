package model;

import java.util.List;

import fa.Prefs;

public class ListUtils {

    /** Stores the list as the history that HistoryActivity shows, in place of the one before. */
    public static void update(List list) {
        Prefs.put("history", list);
    }
}
