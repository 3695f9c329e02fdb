/*
 * Accepts a String only when TextUtil.isEmpty reports it non-empty; one shared instance serves
 * every caller.
 */
package app.filter;

import java.util.function.Predicate;

import text.TextUtil;

public final class NonEmptyStringPredicate implements Predicate<Object> {

    public static final NonEmptyStringPredicate INSTANCE = new NonEmptyStringPredicate();

    @Override
    public final boolean test(Object obj) {
        return !TextUtil.isEmpty((String) obj);
    }
}
