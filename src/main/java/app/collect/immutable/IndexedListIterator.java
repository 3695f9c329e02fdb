/*
 * A read-only list iterator over indexed storage: the subclass supplies elementAt, and this class
 * keeps a cursor that sits between elements, from 0 to size, moving it forward on next and back on
 * previous.
 */
package app.collect.immutable;

import com.google.common.base.Preconditions;

import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * A ListIterator over the indexes 0 to size, reading each element through elementAt.
 */
public abstract class IndexedListIterator<E> extends UnmodifiableIterator<E> implements ListIterator<E> {
    public final int size;
    public int position;

    public IndexedListIterator(int size, int position) {
        // position may equal size, which starts the iterator at the end; with size 3 any start
        // from 0 to 3 is accepted.
        Preconditions.checkPositionIndex(position, size);
        this.size = size;
        this.position = position;
    }

    public abstract E elementAt(int index);

    @Override
    public final boolean hasNext() {
        return position < size;
    }

    @Override
    public final E next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Reads and then advances: at position 0, next returns element 0 and leaves the cursor at
        // 1.
        return elementAt(position++);
    }

    @Override
    public final int nextIndex() {
        return position;
    }

    @Override
    public final boolean hasPrevious() {
        return position > 0;
    }

    @Override
    public final E previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // Steps back and then reads, so calling next and then previous returns the same element
        // twice.
        return elementAt(--position);
    }

    @Override
    public final int previousIndex() {
        // Is -1 at the start, as ListIterator requires.
        return position - 1;
    }

    @Override
    @Deprecated
    public final void set(E e) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void add(E e) {
        throw new UnsupportedOperationException();
    }
}
