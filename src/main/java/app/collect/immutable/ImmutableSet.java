/*
 * Gives read-only sets the Set contract for equality and hashing, so one equals any Set of the
 * same size whose elements it contains, whatever that set's class.
 */
package app.collect.immutable;

import java.util.Set;

public abstract class ImmutableSet<E> extends ImmutableCollection<E> implements Set<E> {

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof Set) {
            Set<?> that = (Set<?>) object;
            return size() == that.size() && containsAll(that);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Summing element hashes matches the hash code of other Set implementations holding the
        // same elements.
        return SetUtils.hashCodeOf(this);
    }
}
