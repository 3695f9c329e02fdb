package app.collect.immutable;

import java.util.Set;

public final class SetUtils {

    /**
     * The Set hashCode: the sum of the elements' hash codes, a null counting 0.
     */
    public static int hashCodeOf(Set<?> set) {
        int hashCode = 0;
        for (Object o : set) {
            hashCode += o != null ? o.hashCode() : 0;
        }
        return hashCode;
    }
}
