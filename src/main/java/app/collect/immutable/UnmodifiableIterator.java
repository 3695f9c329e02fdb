/*
 * Iterator base whose remove is final and always throws, so subclasses write only hasNext and
 * next.
 */
package app.collect.immutable;

import java.util.Iterator;

public abstract class UnmodifiableIterator<E> implements Iterator<E> {

    @Override
    @Deprecated
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
