/*
 * Provides a read-only, random-access List. Its factories reject null elements and pass a backing
 * array to ArrayImmutableList, or return the shared ArrayImmutableList.EMPTY when there is nothing
 * to hold. Every query is written in terms of size() and get(int), so subclasses supply only those
 * plus the internal-array accessors, and iteration goes through ListItr, which reads back through
 * get. subList returns SubList views that keep an offset and length into the enclosing list
 * instead of copying. copyOf copies such partial views, so a copy never stays a view, and every
 * mutator is final and always throws UnsupportedOperationException.
 */
package app.collect.immutable;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.RandomAccess;

public abstract class ImmutableList<E> extends ImmutableCollection<E> implements List<E>, RandomAccess {
    /**
     * Shared by every empty list: listIterator returns it whenever isEmpty() is true, so no
     * iterator is allocated for an empty list; it is typed Object and cast at that return.
     */
    public static final ListItr<Object> emptyIterator = new ListItr<>(ArrayImmutableList.EMPTY, 0);

    /**
     * The fixed-arity overloads pack their arguments into an Object array and go through
     * of(Object...), so they get the same per-element null checks.
     */
    public static <E> ImmutableList<E> of(E element) {
        Object[] elements = {element};
        return of(elements);
    }

    public static <E> ImmutableList<E> of(E e1, E e2) {
        Object[] elements = { e1, e2 };
        return of(elements);
    }

    public static <E> ImmutableList<E> of(E e1, E e2, E e3) {
        Object[] elements = { e1, e2, e3 };
        return of(elements);
    }

    public static <E> ImmutableList<E> of(E e1, E e2, E e3, E e4, E e5) {
        Object[] elements = { e1, e2, e3, e4, e5 };
        return of(elements);
    }

    /**
     * Returns an immutable list containing the given elements, in order.
     *
     * @throws NullPointerException if any of {@code elements} is null
     */
    public static <E> ImmutableList<E> of(Object... elements) {
        // Every element is checked before anything is built, so a null at any position throws
        // without creating a list; each element's index is passed along with it.
        for (int i = 0, len = elements.length; i < len; i++) {
            CollectPreconditions.checkElementNotNull(elements[i], i);
        }
        // The array goes to fromArray as it is, with its full length, so an empty call yields
        // EMPTY.
        return fromArray(elements, elements.length);
    }

    public static <E> ImmutableList<E> copyOf(Collection<? extends E> elements) {
        // An immutable input is reused through asList when it is a whole list; a partial view such
        // as a SubList is flattened into a fresh array, so the result does not remain a window
        // onto a larger list.
        if (elements instanceof ImmutableCollection) {
            ImmutableList<E> list = ((ImmutableCollection<E>) elements).asList();
            if (list.isPartialView()) {
                Object[] array = list.toArray();
                list = fromArray(array, array.length);
            }
            return list;
        }
        // Other collections are snapshotted with toArray and then null-checked element by element
        // in of.
        return of((E[]) elements.toArray());
    }

    public static <E> ImmutableList<E> copyOf(E[] elements) {
        // A non-empty array is cloned before it is handed over, so later writes to the caller's
        // array are not seen by the list; an empty array maps straight to EMPTY.
        return elements.length == 0
                ? (ImmutableList<E>) ArrayImmutableList.EMPTY
                : of(elements.clone());
    }

    public static <E> ImmutableList<E> sortedCopyOf(Comparator<? super E> comparator, Iterable<? extends E> elements) {
        Objects.requireNonNull(comparator);
        Collection<? extends E> c;
        // A Collection is used directly; any other Iterable is first drained into a new list so
        // that toArray can be taken.
        if (elements instanceof Collection) {
            c = (Collection<? extends E>) elements;
        } else {
            c = Lists.newArrayList(elements.iterator());
        }
        Object[] array = c.toArray();
        // Nulls are rejected before sorting, so the comparator never sees a null; Arrays.sort on
        // objects is stable, so equal elements keep their input order, e.g. [b1, a, b2] sorted by
        // letter gives [a, b1, b2].
        for (int i = 0, len = array.length; i < len; i++) {
            CollectPreconditions.checkElementNotNull(array[i], i);
        }
        Arrays.sort((E[]) array, comparator);
        return fromArray(array, array.length);
    }

    /**
     * Builds the list from the first length slots of elements, which lets a builder pass an array
     * larger than its filled part; length 0 always yields the shared EMPTY.
     */
    public static <E> ImmutableList<E> fromArray(Object[] elements, int length) {
        if (length == 0) {
            return (ImmutableList<E>) ArrayImmutableList.EMPTY;
        } else {
            return new ArrayImmutableList<>(elements, length);
        }
    }

    @Override
    @Deprecated
    public final ImmutableList<E> asList() {
        return this;
    }

    @Override
    public int copyIntoArray(Object[] dst, int offset) {
        int size = size();
        for (int i = 0; i < size; i++) {
            dst[offset + i] = get(i);
        }
        return offset + size;
    }

    @Override
    @Deprecated
    public final void add(int index, E element) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean addAll(int index, Collection<? extends E> newElements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean contains(Object object) {
        // Relies on indexOf, so contains(null) is false.
        return indexOf(object) >= 0;
    }

    @Override
    public final UnmodifiableIterator<E> unmodifiableIterator() {
        return listIterator(0);
    }

    @Override
    public final boolean equals(Object object) {
        // Any List with the same elements in the same order is equal, whatever its class; sizes
        // are compared first, so lists of different lengths return false without any element being
        // read.
        if (object == this) {
            return true;
        }
        if (object instanceof List) {
            List<?> that = (List<?>) object;
            int size = this.size();
            if (size != that.size()) {
                return false;
            }
            // Random-access lists are compared by index; other lists are walked with two iterators
            // in step.
            if (that instanceof RandomAccess) {
                for (int i = 0; i < size; i++) {
                    if (!Objects.equals(this.get(i), that.get(i))) {
                        return false;
                    }
                }
                return true;
            } else {
                Iterator<E> thisIterator = this.iterator();
                Iterator<?> otherIterator = that.iterator();
                while (thisIterator.hasNext()) {
                    if (!otherIterator.hasNext() || !Objects.equals(thisIterator.next(), otherIterator.next())) {
                        return false;
                    }
                }
                return !otherIterator.hasNext();
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Follows the List hashCode formula: start at 1 and fold in each element as 31*hash plus
        // the element's hash, with int overflow wrapping, e.g. [x] gives 31 + x.hashCode(); the
        // factories reject nulls, so hashCode is called on each element directly.
        int hash = 1;
        int size = this.size();
        for (int i = 0; i < size; i++) {
            hash = 31 * hash + this.get(i).hashCode();
            hash = ~~hash;
        }
        return hash;
    }

    @Override
    public final int indexOf(Object o) {
        // Lists built by the factories hold no nulls, so a null query is answered with -1 without
        // scanning.
        if (o == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (o.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object o) {
        if (o == null) {
            return -1;
        }
        for (int i = size() - 1; i >= 0; i--) {
            if (o.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Iterator<E> iterator() {
        return this.listIterator(0);
    }

    @Override
    public ListIterator<E> listIterator() {
        return this.listIterator(0);
    }

    @Override
    public final IndexedListIterator<E> listIterator(int start) {
        Preconditions.checkPositionIndex(start, this.size());
        // Every empty list shares emptyIterator, and it is returned only after the start position
        // has been checked against size.
        if (isEmpty()) {
            return (IndexedListIterator<E>) emptyIterator;
        }
        return new ListItr<>(this, start);
    }

    /**
     * Gives IndexedListIterator the list's size at creation and the start index, and supplies
     * elements by calling get on the list.
     */
    public static final class ListItr<E> extends IndexedListIterator<E> {
        public final ImmutableList<E> list;

        public ListItr(ImmutableList<E> list, int index) {
            super(list.size(), index);
            this.list = list;
        }

        @Override
        public final E elementAt(int index) {
            return list.get(index);
        }
    }

    @Override
    @Deprecated
    public final E remove(int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final E set(int index, E element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ImmutableList<E> subList(int fromIndex, int toIndex) {
        // For a list of size 10, subList(2, 5) passes the bounds check, gets length 3 and returns
        // SubList(2, 3); the full range returns this, and an empty range returns the shared EMPTY.
        Preconditions.checkPositionIndexes(fromIndex, toIndex, size());
        int length = toIndex - fromIndex;
        if (length == this.size()) {
            return this;
        } else {
            switch (length) {
                case 0:
                    return (ImmutableList<E>) ArrayImmutableList.EMPTY;
                default:
                    return new SubList(fromIndex, length);
            }
        }
    }

    /**
     * A window onto the enclosing list: index i maps to outer index offset + i, and no elements
     * are copied; it reports itself as a partial view, so copyOf copies it rather than returning
     * it.
     */
    public final class SubList extends ImmutableList<E> {
        public final transient int offset;
        public final transient int length;

        public SubList(int offset, int length) {
            this.offset = offset;
            this.length = length;
        }

        @Override
        public final boolean isPartialView() {
            return true;
        }

        @Override
        public final int internalArrayStart() {
            // The offset is added to the outer list's own start, so nested views still point at
            // the right slice of the shared backing array; the end is that start plus offset plus
            // length.
            return ImmutableList.this.internalArrayStart() + offset;
        }

        @Override
        public final int internalArrayEnd() {
            return ImmutableList.this.internalArrayStart() + offset + length;
        }

        @Override
        public final Object[] internalArray() {
            return ImmutableList.this.internalArray();
        }

        @Override
        public final E get(int index) {
            // The index is checked against this view's length before it is shifted, so an index
            // past the window fails here even when the outer list has an element there.
            Preconditions.checkElementIndex(index, length);
            return ImmutableList.this.get(index + offset);
        }

        @Override
        public final int size() {
            return length;
        }

        @Override
        public final ImmutableList<E> subList(int fromIndex, int toIndex) {
            // Bounds are checked against this view and then shifted onto the outer list, so a view
            // of a view is built on the outer list directly: a SubList at offset 2 asked for (1,
            // 3) yields outer subList(3, 5).
            Preconditions.checkPositionIndexes(fromIndex, toIndex, length);
            return ImmutableList.this
                    .subList(fromIndex + offset, toIndex + offset);
        }

        @Override
        public final Iterator<E> iterator() {
            return listIterator(0);
        }

        @Override
        public final ListIterator<E> listIterator() {
            return listIterator(0);
        }
    }

    /**
     * Collects elements in the inherited contents array; build sets forceCopy and then passes that
     * array with the current size to fromArray, so an empty builder yields EMPTY.
     */
    public static final class Builder<E> extends ImmutableCollection.ArrayBuilder<E> {

        @Override
        public final ImmutableCollection.Builder add(Object element) {
            addElement((E) element);
            return this;
        }

        public final ImmutableList<E> build() {
            forceCopy = true;
            return ImmutableList.fromArray(contents, size);
        }
    }
}
