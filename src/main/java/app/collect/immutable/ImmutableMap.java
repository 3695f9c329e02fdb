/*
 * Serves as the base of a read-only Map whose mutators always throw and whose lookups, containsKey
 * and getOrDefault all derive from the abstract get, so a null from get means the key is absent.
 * The entry, key and value collections are created on first request by the abstract create methods
 * and kept in transient fields. copyOf returns an existing non-sorted ImmutableMap after calling
 * prepareForCopy. Any other map is copied into Builder, which stores keys and values alternately
 * in one flat array, hands it to ArrayImmutableMap.create and reports a duplicate key as
 * IllegalArgumentException.
 */
package app.collect.immutable;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;

public abstract class ImmutableMap<K, V> implements Map<K, V>, Serializable {

    public static <K, V> ImmutableMap<K, V> copyOf(Map<? extends K, ? extends V> map) {
        // Sorted maps are never reused, even when immutable; they go through the Builder copy
        // below.
        if ((map instanceof ImmutableMap) && !(map instanceof SortedMap)) {
            ImmutableMap kvMap = (ImmutableMap) map;
            kvMap.prepareForCopy();
            return kvMap;
        }
        Set entries = map.entrySet();
        boolean isCollection = entries instanceof Collection;
        // The builder is sized to the entry count, so the put2 loop does not need to grow the
        // array.
        int capacity = isCollection ? entries.size() : 4;
        Builder builder = new Builder<>(capacity);
        if (isCollection) {
            int size = builder.size;
            builder.ensureCapacity(entries.size() + size);
        }
        for (Map.Entry entry : (Set<Map.Entry>) entries) {
            builder.put2(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }

    /**
     * These lazily filled view caches are transient, so after deserialization they start null and
     * are created again on first use.
     */
    public transient ImmutableSet<Entry<K, V>> entrySetView;
    public transient ImmutableSet<K> keySetView;
    public transient ImmutableCollection<V> valuesView;

    @Override
    @Deprecated
    public final V put(K key, V value) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final V remove(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void putAll(Map<? extends K, ? extends V> map) {
        throw new UnsupportedOperationException();
    }

    /**
     * Guaranteed to throw an exception and leave the map unmodified.
     *
     * @throws UnsupportedOperationException always
     * @deprecated Unsupported operation.
     */
    @Override
    @Deprecated
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public abstract V get(Object key);

    @Override
    public final V getOrDefault(Object key, V defaultValue) {
        // A null from get is treated as absent, so the default is returned for a missing key.
        V result = get(key);
        return (result != null) ? result : defaultValue;
    }

    @Override
    public final boolean containsKey(Object key) {
        return get(key) != null;
    }

    @Override
    public final boolean containsValue(Object value) {
        return values().contains(value);
    }

    @Override
    public final boolean isEmpty() {
        return size() == 0;
    }

    @Override
    public final ImmutableSet<Entry<K, V>> entrySet() {
        ImmutableSet<Entry<K, V>> result = entrySetView;
        // The first call creates and stores the view; later calls return the same instance.
        return (result == null) ? (entrySetView = createEntrySet()) : result;
    }

    public abstract ImmutableSet<Entry<K, V>> createEntrySet();

    @Override
    public final ImmutableSet<K> keySet() {
        ImmutableSet<K> result = keySetView;
        return (result == null) ? (keySetView = createKeySet()) : result;
    }

    public abstract ImmutableSet<K> createKeySet();

    @Override
    public final ImmutableCollection<V> values() {
        ImmutableCollection<V> result = valuesView;
        return (result == null) ? (valuesView = createValues()) : result;
    }

    public abstract ImmutableCollection<V> createValues();

    @Override
    public final boolean equals(Object object) {
        return MapUtils.mapEquals(this, object);
    }

    @Override
    public final int hashCode() {
        return SetUtils.hashCodeOf(entrySet());
    }

    public abstract void prepareForCopy();

    @Override
    public final String toString() {
        int size = size();
        CollectPreconditions.checkNonnegative(size, "size");
        // Reserves about 8 chars per entry, computed in long and capped at 2^30 so a large size
        // cannot overflow, e.g. 10 entries reserve 80; the output reads {k1=v1, k2=v2}.
        StringBuilder sb = new StringBuilder((int) Math.min(size * 8L, 1073741824L)).append('{');
        boolean first = true;
        for (Entry<K, V> entry : this.entrySet()) {
            if (!first) {
                sb.append(", ");
            }
            first = false;
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return sb.append('}').toString();
    }


    public static final class Builder<K, V> {
        /**
         * Flat layout: entry i keeps its key at 2*i and its value at 2*i+1, so initialCapacity 3
         * allocates 6 slots; size counts entries, not slots.
         */
        public Object[] entries;
        public int size;
        /**
         * Set when a repeated key is found; build throws it as an IllegalArgumentException.
         */
        public DuplicateKeyException conflict;

        public Builder(int initialCapacity) {
            this.entries = new Object[initialCapacity * 2];
            this.size = 0;
        }

        public Builder<K, V> put2(K key, V value) {
            // The array is grown and the key and value checked before anything is written, so a
            // rejected entry leaves size unchanged.
            ensureCapacity(this.size + 1);
            CollectPreconditions.checkEntryNotNull(key, value);
            entries[size * 2] = key;
            entries[size * 2 + 1] = value;
            size++;
            return this;
        }

        public ImmutableMap<K, V> build() {
            if (conflict != null) {
                throw conflict.asException();
            }
            // create receives the builder itself, and conflict is checked again after it returns,
            // so a duplicate found while the map is built is thrown instead of a map being
            // returned.
            ImmutableMap<K, V> result = ArrayImmutableMap.create(size, entries, this);
            if (conflict != null) {
                throw conflict.asException();
            }
            return result;
        }

        public final void ensureCapacity(int minSize) {
            // Compares slots, not entries: with 6 slots, minSize 4 needs 8 and triggers growth
            // through expandedCapacity, and Arrays.copyOf keeps the existing pairs.
            int minEntries = minSize * 2;
            if (minEntries > entries.length) {
                entries =
                        Arrays.copyOf(entries, ImmutableCollection.Builder.expandedCapacity(entries.length, minEntries));
            }
        }


        /**
         * Holds the clashing key and both values as plain data rather than a Throwable;
         * asException turns it into an IllegalArgumentException naming key=first and key=second.
         */
        public static final class DuplicateKeyException {
            public final Object key;
            public final Object firstValue;
            public final Object secondValue;

            public DuplicateKeyException(Object key, Object firstValue, Object secondValue) {
                this.key = key;
                this.firstValue = firstValue;
                this.secondValue = secondValue;
            }
            public final IllegalArgumentException asException() {
                return new IllegalArgumentException(
                        "Multiple entries with same key: "
                                + key
                                + "="
                                + firstValue
                                + " and "
                                + key
                                + "="
                                + secondValue);
            }
        }
    }
}
