/*
 * Gives the read-only collections one base: iteration is routed to the subclass's
 * unmodifiableIterator, every inherited mutator is final, and a subclass backed by an array may
 * expose it through internalArray with a start and end index. The nested builders collect elements
 * into a growing array before a collection is made, keeping track of whether that array is still
 * shared.
 */
package app.collect.immutable;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.function.Predicate;

/**
 * The base of the read-only collections: every mutator throws UnsupportedOperationException, and
 * iteration goes through unmodifiableIterator.
 */
public abstract class ImmutableCollection<E> extends AbstractCollection<E> implements Serializable {

    public abstract UnmodifiableIterator<E> unmodifiableIterator();

    @Override
    public Iterator<E> iterator() {
        // Handing out the unmodifiable iterator keeps removal through the iterator blocked as
        // well.
        return unmodifiableIterator();
    }

    public abstract ImmutableList<E> asList();

    /**
     * Writes the elements in iteration order starting at offset and returns the index after the
     * last one; three elements at offset 2 fill slots 2 to 4 and return 5, and dst must have that
     * room or ArrayIndexOutOfBoundsException is thrown.
     */
    public int copyIntoArray(Object[] dst, int offset) {
        for (E e : this) {
            dst[offset++] = e;
        }
        return offset;
    }

    public boolean isPartialView() {
        return false;
    }

    /**
     * null means there is no backing array, in which case internalArrayStart and internalArrayEnd
     * throw, so null must be checked first.
     */
    public Object[] internalArray() {
        return null;
    }

    public int internalArrayStart() {
        throw new UnsupportedOperationException();
    }

    public int internalArrayEnd() {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean add(E e) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean remove(Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean addAll(Collection<? extends E> newElements) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean removeAll(Collection<?> oldElements) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean removeIf(Predicate<? super E> filter) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean retainAll(Collection<?> elementsToKeep) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    public abstract static class Builder<E> {

        /**
         * Grows by half plus one, or to the next power of two when that is not enough.
         */
        public static int expandedCapacity(int oldCapacity, int minCapacity) {
            // A negative minimum means size + 1 wrapped past Integer.MAX_VALUE in addElement.
            if (minCapacity < 0) {
                throw new AssertionError("cannot store more than MAX_VALUE elements");
            }
            // Half again plus one: from 4 this gives 4 + 2 + 1 = 7, and from 7 it gives 7 + 3 + 1
            // = 11.
            int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
            if (newCapacity < minCapacity) {
                // When the usual growth falls short, round up to a power of two: for old 4 and
                // minimum 20, 7 is too small, highestOneBit(19) is 16, and shifted it gives 32.
                newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
            }
            // Growth past Integer.MAX_VALUE wraps negative, so it is clamped to the largest int.
            if (newCapacity < 0) {
                newCapacity = Integer.MAX_VALUE;
            }
            return newCapacity;
        }

        public abstract Builder<E> add(E element);
    }

    /**
     * Keeps the elements in contents; forceCopy is set once a built collection shares that array,
     * so the next add copies it first.
     */
    public abstract static class ArrayBuilder<E> extends Builder<E> {
        /**
         * Starts with room for four; slots at and past size hold nothing meaningful.
         */
        public Object[] contents = new Object[4];
        public int size;
        public boolean forceCopy;

        public void addElement(E element) {
            // A null element is refused before any state changes, and the message names the index
            // it would have taken.
            CollectPreconditions.checkElementNotNull(element, size);
            if (contents.length < size + 1) {
                contents = Arrays.copyOf(contents, expandedCapacity(contents.length, size + 1));
                // Arrays.copyOf already made a new array, so nothing shares it any more and
                // forceCopy can be cleared.
                forceCopy = false;
            } else if (forceCopy) {
                // A same-size clone, so a collection built earlier that still holds the old array
                // does not see this add.
                contents = contents.clone();
                forceCopy = false;
            }
            contents[size++] = element;
        }
    }
}
