/*
 * Adapts a ComparisonFunction to a Comparator: compare passes both objects to the function and
 * narrows its Number result to an int.
 */
package ru.calvovel.android.news.presentation;

import functions.ComparisonFunction;

import java.util.Comparator;

public final class FunctionComparator implements Comparator {
    public final ComparisonFunction function;

    public FunctionComparator(ComparisonFunction function2) {
        this.function = function2;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        return ((Number) this.function.invoke(obj, obj2)).intValue();
    }
}
