/*
 * String helpers: an empty check that counts null as empty, and UTF-8 URL decoding.
 */
package text;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public final class TextUtil {

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /**
     * Decodes a URL-encoded (UTF-8) value.
     */
    public static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
