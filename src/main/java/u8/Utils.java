package u8;

import java.util.HashMap;
import java.util.Map;

import fa.Prefs;

public class Utils {

    /** The signed-in user's token, stored under "token"; empty when logged out. */
    public static String getToken() {
        return Prefs.get("token", "");
    }

    /** A copy of the request headers without empty names or values. */
    public static Map<String, String> toHeaders(Map<String, String> headers) {
        Map<String, String> result = new HashMap<>();
        if (headers == null) return result;
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            if (entry.getKey() != null && !entry.getKey().isEmpty() && entry.getValue() != null) result.put(entry.getKey(), entry.getValue());
        }
        return result;
    }
}
