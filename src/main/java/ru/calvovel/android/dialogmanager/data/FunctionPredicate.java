/*
 * Turns a function into a Java Predicate: each test call passes its argument to the function and
 * returns the result as a boolean.
 */
package ru.calvovel.android.dialogmanager.data;

import androidx.compose.foundation.gestures.MergedNumberFunction1;

import java.util.function.Predicate;

public final class FunctionPredicate implements Predicate {

    public final MergedNumberFunction1 function;

    public FunctionPredicate(MergedNumberFunction1 function) {
        this.function = function;
    }

    @Override
    public final boolean test(Object obj) {
        DialogRepositoryImpl.Companion companion = DialogRepositoryImpl.Companion;
        // A result that is not a Boolean throws ClassCastException, and a null result throws
        // NullPointerException on unboxing.
        return (Boolean) function.invoke(obj);
    }
}
