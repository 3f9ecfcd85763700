/*
 * Wraps a RoomQueryFunction as a raw Predicate by calling the function and unboxing its result.
 */
package ru.calvovel.android.ralvifen.repository.mybooks;

import java.util.function.Predicate;

public final class MyBooksPredicate implements Predicate {
    public final RoomQueryFunction function;

    public MyBooksPredicate(RoomQueryFunction function) {
        this.function = function;
    }

    public final boolean test(Object obj) {
        // A result that is not a Boolean throws ClassCastException, and a null result throws
        // NullPointerException.
        return ((Boolean) function.invoke(obj)).booleanValue();
    }
}
