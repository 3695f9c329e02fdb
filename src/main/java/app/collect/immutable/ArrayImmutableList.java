/*
 * Serves a list from the first size slots of a shared array, without copying; get checks the index
 * against size rather than the array's length, and the internal array methods report that same 0
 * to size range.
 */
package app.collect.immutable;

import com.google.common.base.Preconditions;

/**
 * An ImmutableList over the first size slots of an array.
 */
public final class ArrayImmutableList<E> extends ImmutableList<E> {
    public static final ArrayImmutableList<Object> EMPTY = new ArrayImmutableList<>(new Object[0], 0);

    public final transient Object[] array;
    public final transient int size;

    public ArrayImmutableList(Object[] array, int size) {
        this.array = array;
        this.size = size;
    }

    @Override
    public E get(int index) {
        // Slots past size stay unreachable: with size 2 over an array of length 4, get(2) throws
        // IndexOutOfBoundsException even though slot 2 exists.
        Preconditions.checkElementIndex(index, size);
        return (E) array[index];
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public Object[] internalArray() {
        return array;
    }

    @Override
    public int internalArrayStart() {
        return 0;
    }

    @Override
    public int internalArrayEnd() {
        return size;
    }
}
