/*
 * Tests the filter helpers used on JSON nodes. KindOrKeyPredicate matches either by class or by a
 * node's key. The SwitchFunction steps stream a node's params, split each param on '=' and
 * percent-decode the value. node wraps JSON object text in a JsonNode.
 */
package app.filter;

import static org.junit.Assert.*;

import com.google.gson.JsonParser;
import java.util.*;
import java.util.stream.*;
import json.JsonNode;
import org.junit.Test;

public class FiltersTest {
    static JsonNode node(String json) {
        return new JsonNode(JsonParser.parseString(json).getAsJsonObject());
    }

    @Test
    public void kindOrKeyPredicate() {
        // Modes 0 and 1 take a class and accept an instance of it; mode 2 takes a key and compares
        // it with the node's "key" field, and an empty key matches a node that has none.
        assertTrue(new KindOrKeyPredicate(String.class, 0).test("x"));
        assertFalse(new KindOrKeyPredicate(String.class, 0).test(1));
        assertTrue(new KindOrKeyPredicate(JsonNode.class, 1).test(node("{}")));
        assertTrue(new KindOrKeyPredicate("area", 2).test(node("{\"key\":\"area\"}")));
        assertFalse(new KindOrKeyPredicate("area", 2).test(node("{\"key\":\"year\"}")));
        assertTrue(new KindOrKeyPredicate("", 2).test(node("{}")));
    }

    @Test
    public void paramsOfTheMatchingNodeDecoded() {
        List<JsonNode> nodes = Arrays.asList(node("{\"key\":\"year\",\"params\":[\"y=2020\"]}"),
                node("{\"key\":\"area\",\"params\":[\"a=%E5%8C%97%E4%BA%AC\",\"\",null,\"q=a+b%3D\"]}"));
        // Only the area node passes. NonEmptyStringPredicate drops its empty-string and null
        // params, and the two remaining pairs are split and decoded, with + turning into a space.
        List<Object> values = nodes.stream().filter(new KindOrKeyPredicate("area", 2))
                .flatMap(n -> (Stream<?>) SwitchFunction.paramsStream.apply(n))
                .filter(NonEmptyStringPredicate.INSTANCE)
                .map(SwitchFunction.splitOnEquals).map(SwitchFunction.decodeValue).collect(Collectors.toList());
        assertEquals(Arrays.asList("北京", "a b="), values);
    }

    @Test
    public void pairWithoutEqualsFails() {
        // Without '=' there is no value part, so decodeValue fails when it reads it.
        Object pair = SwitchFunction.splitOnEquals.apply("novalue");
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> SwitchFunction.decodeValue.apply(pair));
    }
}
