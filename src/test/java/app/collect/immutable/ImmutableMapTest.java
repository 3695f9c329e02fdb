package app.collect.immutable;

import static org.junit.Assert.*;

import java.util.*;
import org.junit.Test;

public class ImmutableMapTest {
    @Test
    public void copiesAndReads() {
        HashMap<String, Integer> hash = new HashMap<>();
        hash.put("a", 1);
        hash.put("b", 2);
        ImmutableMap<String, Integer> map = ImmutableMap.copyOf(hash);
        assertTrue(map.equals(hash) && hash.equals(map));
        assertEquals(hash.hashCode(), map.hashCode());
        assertSame(map, ImmutableMap.copyOf(map));
        assertEquals(Integer.valueOf(1), map.get("a"));
        assertNull(map.get("z"));
        assertEquals(Integer.valueOf(9), map.getOrDefault("z", 9));
        assertEquals(Integer.valueOf(2), map.getOrDefault("b", 9));
        assertTrue(map.containsKey("a") && !map.containsKey("z") && !map.containsKey(null));
        assertTrue(map.containsValue(2) && !map.containsValue(3));
        assertEquals(hash.entrySet(), map.entrySet());
        assertEquals(hash.keySet(), map.keySet());
        assertEquals(hash.entrySet().hashCode(), map.entrySet().hashCode());
        assertSame(map.entrySet(), map.entrySet());
        assertNotEquals(map, Collections.singletonMap("a", 1));

        TreeMap<String, String> sorted = new TreeMap<>();
        sorted.put("k2", "v2");
        sorted.put("k1", "v1");
        ImmutableMap<String, String> copy = ImmutableMap.copyOf(sorted);
        assertEquals("{k1=v1, k2=v2}", copy.toString());
        assertEquals(Arrays.asList("v1", "v2"), new ArrayList<>(copy.values()));
        assertEquals(Arrays.asList("k1", "k2"), new ArrayList<>(copy.keySet()));
    }

    @Test
    public void badEntriesFail() {
        ImmutableMap.Builder<String, String> builder = new ImmutableMap.Builder<String, String>(1).put2("k", "v1").put2("k", "v2");
        assertEquals("Multiple entries with same key: k=v1 and k=v2",
                assertThrows(IllegalArgumentException.class, builder::build).getMessage());
        assertThrows(NullPointerException.class, () -> ImmutableMap.copyOf(Collections.singletonMap("k", null)));
    }

    @Test
    public void mutatorsThrow() {
        ImmutableMap<String, String> map = ImmutableMap.copyOf(Collections.singletonMap("k", "v"));
        ImmutableListTest.throwsAll(UnsupportedOperationException.class, () -> map.put("a", "b"), () -> map.remove("k"),
                () -> map.putAll(map), () -> map.clear(), () -> map.putIfAbsent("a", "b"), () -> map.replaceAll((k, v) -> v),
                () -> map.keySet().remove("k"), () -> map.values().clear(), () -> map.entrySet().iterator().next().setValue("x"));
        assertEquals("{k=v}", map.toString());
    }
}
