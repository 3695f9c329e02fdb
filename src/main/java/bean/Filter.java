package bean;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.valraria.android.tv.App;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** One filter of a type: its key, its name and its values (n = label, v = value). */
public class Filter {

    private String key;
    private String name;
    private List<Map<String, String>> value;

    public String getKey() {
        return key;
    }

    public static List<Filter> arrayFrom(String json) {
        if (TextUtils.isEmpty(json)) return new ArrayList<>();
        return App.instance.gson.fromJson(json, new TypeToken<List<Filter>>() {}.getType());
    }
}
