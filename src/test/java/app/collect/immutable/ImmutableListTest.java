/*
 * Exercises ImmutableList with JUnit 4: its factories and builder, null checks that report an
 * index, sublist views, equality and search, list iterators, and rejection of every mutator. Two
 * helpers are shared. throwsAll asserts one exception type across many calls, and ImmutableMapTest
 * reuses it. npe returns the NullPointerException message so a test can check which position held
 * the null.
 */
package app.collect.immutable;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import java.util.*;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;

public class ImmutableListTest {
    /**
     * Runs the calls in order and fails at the first one that does not throw the given type, so
     * later calls in the list are then not tried.
     */
    static void throwsAll(Class<? extends Throwable> type, ThrowingRunnable... calls) {
        for (ThrowingRunnable call : calls) assertThrows(type, call);
    }

    static String npe(ThrowingRunnable call) {
        return assertThrows(NullPointerException.class, call).getMessage();
    }

    @Test
    public void factoriesAndBuilder() {
        List<String> bac = asList("b", "a", "c");
        assertEquals(bac, ImmutableList.of("b", "a", "c"));
        assertEquals(bac, ImmutableList.copyOf(new ArrayList<>(bac)));
        String[] array = {"b", "a", "c"};
        // Changing the source array after copyOf leaves the copy as it was, so the list does not
        // read through to the caller's array.
        ImmutableList<String> copy = ImmutableList.copyOf(array);
        array[0] = "z";
        assertEquals(bac, copy);
        // A lambda-backed Iterable that is not a Collection, so sortedCopyOf is tested on plain
        // iteration.
        Iterable<String> iterable = asList("b1", "a", "b2")::iterator;
        // The comparator looks only at the first character, so b1 and b2 tie; the expected a, b1,
        // b2 keeps the tied pair in input order.
        assertEquals(asList("a", "b1", "b2"), ImmutableList.sortedCopyOf(Comparator.comparing(s -> s.charAt(0)), iterable));
        // The count 2 limits the list to the first two of the three array elements.
        assertEquals(asList("x", "y"), ImmutableList.fromArray(new Object[] {"x", "y", "z"}, 2));
        ImmutableList.Builder<String> builder = new ImmutableList.Builder<>();
        for (String s : "1 2 3 4 5".split(" ")) builder.add(s);
        ImmutableList<String> built = builder.build();
        // Adding after build leaves the already built list at five items, while a second build
        // holds all six.
        builder.add("6");
        assertEquals(asList("1", "2", "3", "4", "5"), built);
        assertEquals("[1, 2, 3, 4, 5, 6]", builder.build().toString());
    }

    @Test
    public void nullsRejectedWithTheirIndex() {
        // Each message names the position of the first null: 1 for of, 2 for copyOf of a list, 0
        // for sortedCopyOf and 0 for the builder's first add.
        assertEquals("at index 1", npe(() -> ImmutableList.of("a", null)));
        assertEquals("at index 2", npe(() -> ImmutableList.copyOf(asList("a", "b", null))));
        assertEquals("at index 0", npe(() -> ImmutableList.sortedCopyOf(Comparator.<String>naturalOrder(), asList(null, "a"))));
        assertEquals("at index 0", npe(() -> new ImmutableList.Builder<String>().add(null)));
    }

    @Test
    public void subListViewsAndCopies() {
        ImmutableList<Integer> list = ImmutableList.copyOf(new Integer[] {0, 1, 2, 3, 4, 5, 6, 7, 8, 9});
        ImmutableList<Integer> sub = list.subList(2, 8);
        ImmutableList<Integer> subSub = sub.subList(1, 3);
        assertEquals(asList(2, 3, 4, 5, 6, 7), sub);
        assertEquals(asList(3, 4), subSub);
        // Offsets add up: sub starts at 2 in the backing list and subSub at 1 within sub, so
        // subSub's offset is 2 + 1 = 3.
        assertEquals(3, ((ImmutableList.SubList) subSub).offset);
        assertTrue(subSub.isPartialView());
        // Bounds are checked against the view's own size of 6, not the backing list's 10.
        assertThrows(IndexOutOfBoundsException.class, () -> sub.get(6));
        assertThrows(IndexOutOfBoundsException.class, () -> sub.subList(0, 7));
        // A sublist that covers the whole list returns the list itself.
        assertSame(list, list.subList(0, 10));
        ImmutableList<Integer> copy = ImmutableList.copyOf(sub);
        // copyOf of a partial view makes a new list that is not a view, while copyOf of a full
        // ImmutableList returns that same instance.
        assertFalse(copy.isPartialView());
        assertEquals(sub, copy);
        assertSame(list, ImmutableList.copyOf(list));
    }

    @Test
    public void equalsHashCodeAndSearch() {
        ImmutableList<String> list = ImmutableList.of("a", "b", "a");
        ArrayList<String> arrayList = new ArrayList<>(list);
        assertTrue(list.equals(arrayList) && arrayList.equals(list) && list.equals(new LinkedList<>(list)));
        assertEquals(arrayList.hashCode(), list.hashCode());
        assertEquals(0, list.indexOf("a"));
        assertEquals(2, list.lastIndexOf("a"));
        // Searching for null gives -1, and contains(null) is false rather than an exception.
        assertEquals(-1, list.lastIndexOf(null));
        // Indexes in a view are relative to it: the "a" at backing index 2 is at index 1 in
        // subList(1, 3).
        assertEquals(1, list.subList(1, 3).indexOf("a"));
        assertTrue(list.contains("b") && !list.contains(null));
    }

    @Test
    public void iterators() {
        ImmutableList<String> list = ImmutableList.of("a", "b", "c");
        // Starting at 1 means next returns b, and the following previous returns b again; after a
        // there is nothing before, so previous throws.
        ListIterator<String> it = list.listIterator(1);
        assertEquals("b", it.next());
        assertEquals("b", it.previous());
        assertEquals("a", it.previous());
        assertThrows(NoSuchElementException.class, it::previous);
        assertEquals(asList("b", "c"), new ArrayList<>(list.subList(1, 3)));
        // Every empty list hands out the one shared static iterator.
        assertSame(ImmutableList.emptyIterator, ImmutableList.of().listIterator());
        // Index 4 is beyond the list's size of 3.
        assertThrows(IndexOutOfBoundsException.class, () -> list.listIterator(4));
        throwsAll(UnsupportedOperationException.class, () -> it.remove(), () -> it.set("x"), () -> it.add("x"));
    }

    @Test
    public void everyMutatorThrows() {
        ImmutableList<String> list = ImmutableList.of("b", "a");
        List<String> other = asList("x");
        // Every mutator throws, including clear on a sublist view, and the list is unchanged
        // afterwards.
        throwsAll(UnsupportedOperationException.class, () -> list.add("x"), () -> list.add(0, "x"),
                () -> list.addAll(other), () -> list.addAll(0, other), () -> list.remove("a"), () -> list.remove(0),
                () -> list.removeAll(other), () -> list.retainAll(other), () -> list.removeIf(s -> true),
                () -> list.clear(), () -> list.set(0, "x"), () -> list.replaceAll(s -> s), () -> list.sort(null),
                () -> list.subList(0, 1).clear());
        assertEquals(asList("b", "a"), list);
    }
}
