/*
 * Adapts a two-argument function into a raw Comparator by taking the function's numeric result as
 * the comparison value.
 */
package ru.calvovel.android.news.presentation;

import androidx.compose.material3.b1_2;

import java.util.Comparator;

public final class ComparatorAdapter implements Comparator {

    public final b1_2 function;

    public ComparatorAdapter(b1_2 function) {
        this.function = function;
    }


    @Override
    public final int compare(Object obj, Object obj2) {
        // A result that is not a Number throws ClassCastException, and larger numbers such as
        // longs are narrowed by intValue.
        return ((Number) function.invoke(obj, obj2)).intValue();
    }


}
