package u8;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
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

    /** The "Authorization" header value for the user info of a URL ("user:pass"). */
    public static String basicAuth(String userInfo) {
        return "Basic " + Base64.encodeToString(userInfo.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** The licence text as a path segment for the local server's "license/" path. */
    public static String encodeLicense(String license) {
        return Base64.encodeToString(license.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
    }
}
