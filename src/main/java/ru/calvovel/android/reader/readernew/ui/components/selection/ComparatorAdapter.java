/*
 * Lets a CompareLambda serve as a java.util.Comparator for sorting.
 */
package ru.calvovel.android.reader.readernew.ui.components.selection;

import java.util.Comparator;

import sorting.CompareLambda;

public final class ComparatorAdapter implements Comparator {

    public final CompareLambda comparison;

    public ComparatorAdapter(CompareLambda comparison) {
        this.comparison = comparison;
    }

    @Override
    public final int compare(Object a, Object b) {
        // The lambda's result must be a Number, or this cast throws ClassCastException.
        return ((Number) comparison.invoke(a, b)).intValue();
    }
}
