/*
 * Tests objects by one of two rules chosen by kind. Kinds 0 and 1 both check that the object is an
 * instance of the Class operand. Any other kind casts the object to JsonNode and compares its
 * "key" string, which defaults to empty, with the operand string.
 */
package app.filter;

import java.util.function.Predicate;

import json.JsonNode;

public final class KindOrKeyPredicate implements Predicate<Object> {

    public final int kind;
    public final Object operand;

    public KindOrKeyPredicate(Object operand, int kind) {
        this.kind = kind;
        this.operand = operand;
    }

    @Override
    public final boolean test(Object obj) {
        switch (kind) {
            case 0:
                return ((Class<?>) operand).isInstance(obj);
            case 1:
                return ((Class<?>) operand).isInstance(obj);
            default:
                String key = (String) operand;
                return ((JsonNode) obj).getString("key", "").equals(key);
        }
    }
}
