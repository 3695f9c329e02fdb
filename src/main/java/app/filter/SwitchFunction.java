/*
 * Three parsing steps share one Function class, picked by kind through the named constants:
 * streaming a node's "params" list, splitting a string on "=", and decoding the second element of
 * a split array.
 */
package app.filter;

import java.util.function.Function;

import json.JsonNode;
import text.TextUtil;

public final class SwitchFunction implements Function<Object, Object> {

    public static final SwitchFunction paramsStream = new SwitchFunction(0);
    public static final SwitchFunction splitOnEquals = new SwitchFunction(1);
    public static final SwitchFunction decodeValue = new SwitchFunction(2);

    public final int kind;

    public SwitchFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 0:
                return ((JsonNode) obj).getList("params").stream();
            case 1:
                return ((String) obj).split("=");
            default:
                // Reads index 1, so "a=b" gives decode("b"). Inputs like "a" or "a=" split to a
                // one-element array and throw ArrayIndexOutOfBoundsException.
                return TextUtil.decode(((String[]) obj)[1]);
        }
    }
}
