package json;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A JSON object read by key.
 */
public class JsonNode {
    public final JsonObject object;

    public JsonNode(JsonObject object) {
        this.object = object;
    }

    /**
     * The value under key as a string, or def when it is missing or null.
     */
    public String getString(String key, String def) {
        JsonElement element = object.get(key);
        return element == null || element.isJsonNull() ? def : element.getAsString();
    }

    /**
     * The items of the array under key (strings, or nodes for objects); empty when there is none.
     */
    public Collection<?> getList(String key) {
        ArrayList<Object> list = new ArrayList<>();
        JsonElement element = object.get(key);
        if (element != null && element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                list.add(item.isJsonObject() ? new JsonNode(item.getAsJsonObject()) : item.isJsonNull() ? null : item.getAsString());
            }
        }
        return list;
    }
}
