package bean;

import java.util.ArrayList;
import java.util.List;

/** The home site of the config: its key and the categories the home shows, in order. */
public class Site {

    private String key;
    private List<String> categories = new ArrayList<>();

    public String getKey() {
        return key;
    }

    public List<String> getCategories() {
        return categories;
    }
}
