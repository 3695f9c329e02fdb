package stats;

import java.util.ArrayList;
import java.util.List;

import fa.Prefs;

/** Records what the home showed, kept in Prefs under "stats". */
public class StatsManager {

    public static List<String> records = new ArrayList<>();

    public static void init() {
        records = Prefs.get("stats", new ArrayList<String>());
    }

    public static void record(String record) {
        records.add(record);
        Prefs.put("stats", records);
    }
}
