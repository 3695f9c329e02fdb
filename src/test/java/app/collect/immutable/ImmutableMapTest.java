/*
 * Tests ImmutableMap copies against the JDK Map contract. The tests cover equality and hash codes
 * shared with HashMap, lookups, key and entry views, order kept from a sorted source,
 * duplicate-key and null-value failures, and rejection of every mutator on the map and its views.
 */
package app.collect.immutable;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import java.util.*;
import org.junit.Test;

public class ImmutableMapTest {
    @Test
    public void copiesAndReads() {
        HashMap<String, Integer> hash = new HashMap<>(Map.of("a", 1, "b", 2));
        ImmutableMap<String, Integer> map = ImmutableMap.copyOf(hash);
        // Equality holds in both directions with a HashMap, and the hash codes match, so the two
        // map types can be mixed freely as keys and in comparisons.
        assertTrue(map.equals(hash) && hash.equals(map));
        assertNotEquals(map, Map.of("a", 1, "b", 3));
        assertEquals(hash.hashCode(), map.hashCode());
        // copyOf of an ImmutableMap returns that same instance.
        assertSame(map, ImmutableMap.copyOf(map));
        assertEquals(1, (int) map.get("a"));
        assertNull(map.get("z"));
        assertEquals(9, (int) map.getOrDefault("z", 9));
        // containsKey(null) answers false instead of throwing.
        assertTrue(map.containsKey("a") && !map.containsKey("z") && !map.containsKey(null));
        assertTrue(map.containsValue(2) && !map.containsValue(3));
        assertEquals(hash.entrySet(), map.entrySet());
        assertEquals(hash.keySet(), map.keySet());

        // Entries keep the TreeMap's iteration order, so toString and values() both list k1 before
        // k2.
        ImmutableMap<String, String> copy = ImmutableMap.copyOf(new TreeMap<>(Map.of("k2", "v2", "k1", "v1")));
        assertEquals("{k1=v1, k2=v2}", copy.toString());
        assertEquals(asList("v1", "v2"), new ArrayList<>(copy.values()));
    }

    @Test
    public void badEntriesFail() {
        // The builder accepts the repeated key; the failure comes only at build, with a message
        // naming both entries.
        ImmutableMap.Builder<String, String> builder = new ImmutableMap.Builder<String, String>(1).put2("k", "v1").put2("k", "v2");
        assertEquals("Multiple entries with same key: k=v1 and k=v2",
                assertThrows(IllegalArgumentException.class, builder::build).getMessage());
        // A null value in the source map is rejected.
        assertThrows(NullPointerException.class, () -> ImmutableMap.copyOf(Collections.singletonMap("k", null)));
    }

    @Test
    public void mutatorsThrow() {
        ImmutableMap<String, String> map = ImmutableMap.copyOf(Collections.singletonMap("k", "v"));
        // Mutators throw on the map itself and through its keySet, values and entry views.
        ImmutableListTest.throwsAll(UnsupportedOperationException.class, () -> map.put("a", "b"), () -> map.remove("k"),
                () -> map.putAll(map), () -> map.clear(), () -> map.putIfAbsent("a", "b"), () -> map.replaceAll((k, v) -> v),
                () -> map.keySet().remove("k"), () -> map.values().clear(), () -> map.entrySet().iterator().next().setValue("x"));
    }
}
