package app.collect.immutable;

import java.util.Map;

public final class MapUtils {

    /**
     * A map equals any Map with equal entry sets.
     */
    public static boolean mapEquals(Map<?, ?> map, Object object) {
        if (map == object) {
            return true;
        }
        if (object instanceof Map) {
            return map.entrySet().equals(((Map<?, ?>) object).entrySet());
        }
        return false;
    }
}
