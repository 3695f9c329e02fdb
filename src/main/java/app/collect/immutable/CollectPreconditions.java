/*
 * Argument checks for the immutable collections; each throws on a bad value, and
 * checkElementNotNull and checkNonnegative otherwise return their input so a caller can check and
 * use it in one expression.
 */
package app.collect.immutable;

/** The element and entry checks of the immutable collections. */
final class CollectPreconditions {

    public static Object checkElementNotNull(Object element, int index) {
        // The index goes into the message, so a failing builder add names the slot it would have
        // filled, such as "at index 3".
        if (element == null) throw new NullPointerException("at index " + index);
        return element;
    }

    public static int checkNonnegative(int value, String name) {
        if (value < 0) throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        return value;
    }

    public static void checkEntryNotNull(Object key, Object value) {
        // The key is tested first, so an entry with both sides null reports the null key.
        if (key == null) throw new NullPointerException("null key in entry: null=" + value);
        if (value == null) throw new NullPointerException("null value in entry: " + key + "=null");
    }
}
