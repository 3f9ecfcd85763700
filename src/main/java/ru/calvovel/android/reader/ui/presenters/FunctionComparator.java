/*
 * Lets a PresenterOrderFunction serve wherever a Comparator is needed, such as a sort call, by
 * turning its result into the int that compare returns.
 */
package ru.calvovel.android.reader.ui.presenters;

import java.util.Comparator;

import presenterorder.PresenterOrderFunction;

// Adapts a two-argument ordering function to a Comparator.
public final class FunctionComparator implements Comparator {
    public final PresenterOrderFunction comparison;

    public FunctionComparator(final PresenterOrderFunction comparison) {
      this.comparison = comparison;
    }

    @Override
    public int compare(Object a, Object b) {
      // The function's result must be a Number, or the cast throws; intValue keeps only the low 32
      // bits, so a Long of 4294967297 becomes 1.
      return ((Number) comparison.invoke(a, b)).intValue();
    }

}
