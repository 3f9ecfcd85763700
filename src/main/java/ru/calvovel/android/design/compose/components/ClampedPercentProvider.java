/*
 * Returns a boxed Float equal to the absolute value of the float state divided by a fixed divisor,
 * capped at 100.
 */
package ru.calvovel.android.design.compose.components;

import androidx.compose.runtime.MutableFloatState;

import kotlin.jvm.functions.Function0;

public final class ClampedPercentProvider implements Function0 {
    public final MutableFloatState $valueState;
    public final float $divisor;

    public ClampedPercentProvider(MutableFloatState valueState, float divisor) {
        this.$valueState = valueState;
        this.$divisor = divisor;
    }

    @Override
    public final Object invoke() {
        // The state is read on every call. For example, -250 over 2 gives 125, which is capped to
        // 100, and 30 over 2 gives 15.
        float coerceAtMost = kotlin.ranges.RangesKt.coerceAtMost(Math.abs(this.$valueState.getFloatValue() / this.$divisor), 100.0f);
        return Float.valueOf(coerceAtMost);
    }
}
