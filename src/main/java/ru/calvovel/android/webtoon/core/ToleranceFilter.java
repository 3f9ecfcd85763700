/*
 * Predicate on a Pair: true when its second value, read as an int, is within 5 of center,
 * inclusive at both ends.
 */
package ru.calvovel.android.webtoon.core;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class ToleranceFilter implements Function1 {
    public final int center;

    public ToleranceFilter(int center) {
        this.center = center;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Number) ((Pair) obj).component2()).intValue();
        int center = this.center;
        // With center 100, values 95 and 105 pass and 106 fails.
        return Boolean.valueOf(intValue <= center + 5 && center - 5 <= intValue);
    }
}
