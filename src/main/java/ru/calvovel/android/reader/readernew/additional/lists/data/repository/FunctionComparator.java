/*
 * Turns a stored two-argument function into a java.util.Comparator by calling it with both
 * operands and converting the returned Number to an int.
 */
package ru.calvovel.android.reader.readernew.additional.lists.data.repository;

import androidx.compose.material.r3;

import java.util.Comparator;

public final class FunctionComparator implements Comparator {
    public final r3 comparatorFunction;

    public FunctionComparator(r3 function) {
        this.comparatorFunction = function;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // A result that is not a Number makes this cast throw ClassCastException.
        return ((Number) this.comparatorFunction.invoke(obj, obj2)).intValue();
    }
}
