/*
 * Builds and serves a read-only map from a flat key-value array: create fills a HashMap index and
 * refuses a repeated key, get answers only from that index, and the entry set, key set and values
 * are built fresh on each call by walking the array pair by pair, so they keep the order the pairs
 * were given in.
 */
package app.collect.immutable;

import java.util.AbstractMap;
import java.util.HashMap;

/**
 * An ImmutableMap over a flat array holding key i at 2*i and its value at 2*i+1, in that order,
 * with a hash index of the keys for get.
 */
public final class ArrayImmutableMap<K, V> extends ImmutableMap<K, V> {
    public final transient Object[] alternatingKeysAndValues;
    public final transient int size;
    public final transient HashMap<Object, Object> index;

    public ArrayImmutableMap(Object[] alternatingKeysAndValues, int size, HashMap<Object, Object> index) {
        this.alternatingKeysAndValues = alternatingKeysAndValues;
        this.size = size;
        this.index = index;
    }

    /**
     * Returns null after setting builder.conflict when a key is repeated.
     */
    public static <K, V> ImmutableMap<K, V> create(int size, Object[] alternatingKeysAndValues, ImmutableMap.Builder<K, V> builder) {
        // Twice the entry count as capacity means HashMap's default load factor of 0.75 fits every
        // entry without a rehash.
        HashMap<Object, Object> index = new HashMap<>(size * 2);
        for (int i = 0; i < size; i++) {
            Object key = alternatingKeysAndValues[2 * i];
            Object value = alternatingKeysAndValues[2 * i + 1];
            // put hands back the value already stored for the key, so a non-null result means the
            // key came earlier; for keys a, b, a the third put returns a's first value.
            Object previous = index.put(key, value);
            if (previous != null) {
                // The conflict records the key, the earlier value and the new one, and no map is
                // built.
                builder.conflict = new Builder.DuplicateKeyException(key, previous, value);
                return null;
            }
        }
        return new ArrayImmutableMap<>(alternatingKeysAndValues, size, index);
    }

    @Override
    public V get(Object key) {
        // A key that was never added yields null, as HashMap.get does.
        return (V) index.get(key);
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public void prepareForCopy() {
    }

    @Override
    public ImmutableSet<Entry<K, V>> createEntrySet() {
        // Entry i pairs slot 2*i with slot 2*i+1; for the array [a, 1, b, 2] the set holds a=1
        // then b=2.
        Object[] entries = new Object[size];
        for (int i = 0; i < size; i++) {
            entries[i] = new AbstractMap.SimpleImmutableEntry<>(alternatingKeysAndValues[2 * i], alternatingKeysAndValues[2 * i + 1]);
        }
        // Wrapping the list as a set without a distinctness check relies on create having refused
        // repeated keys.
        return new ListSet<>(ImmutableList.fromArray(entries, size));
    }

    @Override
    public ImmutableSet<K> createKeySet() {
        // Keys are distinct after create, so the list of part 0 can back a set directly.
        return new ListSet<>(createList(0));
    }

    @Override
    public ImmutableCollection<V> createValues() {
        return createList(1);
    }

    /**
     * The keys (part 0) or the values (part 1), in entry order.
     */
    public <T> ImmutableList<T> createList(int part) {
        Object[] array = new Object[size];
        for (int i = 0; i < size; i++) {
            // part picks the side of each pair: with size 2 and part 1, slots 1 and 3 are read.
            array[i] = alternatingKeysAndValues[2 * i + part];
        }
        return ImmutableList.fromArray(array, size);
    }

    /**
     * A set over a list of distinct elements.
     */
    public static final class ListSet<E> extends ImmutableSet<E> {
        /**
         * Must hold no repeated elements, since size, iteration and asList come straight from it
         * and ImmutableSet's equals and hashCode assume set semantics.
         */
        public final ImmutableList<E> list;

        public ListSet(ImmutableList<E> list) {
            this.list = list;
        }

        @Override
        public UnmodifiableIterator<E> unmodifiableIterator() {
            return list.unmodifiableIterator();
        }

        @Override
        public int size() {
            return list.size();
        }

        @Override
        public ImmutableList<E> asList() {
            return list;
        }
    }
}
