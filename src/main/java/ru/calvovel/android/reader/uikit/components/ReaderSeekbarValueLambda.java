/*
 * Handles a seekbar value change by storing the raw float in a MutableFloatState and reporting a
 * whole-number copy to a callback. An early return depends on the captured $enabled flag.
 */
package ru.calvovel.android.reader.uikit.components;

import androidx.compose.runtime.MutableFloatState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReaderSeekbarValueLambda implements Function1 {
    public final boolean $enabled;
    public final Function1 $onValueChange;
    public final MutableFloatState $state;

    public ReaderSeekbarValueLambda(boolean enabled, Function1 onValueChange, MutableFloatState state) {
        this.$enabled = enabled;
        this.$onValueChange = onValueChange;
        this.$state = state;
    }

    @Override
    public final Object invoke(Object valueArg) {
        // Throws ClassCastException if the value is not a Float.
        float value = (Float)valueArg;
        float thumbSize = ReaderSeekbarKt.seekbarThumbSize;
        if (this.$enabled) {
            return Unit.INSTANCE;
        }
        // The state keeps the fraction, so 3.7 is stored as 3.7 while the callback below gets 3.
        // The cast truncates toward zero, so -0.5 gives 0.
        this.$state.setFloatValue(value);
        Function1 onValueChange = this.$onValueChange;
        // The callback receives the value truncated to a whole number
        Integer num = (int)value;
        onValueChange.invoke(num);
        return Unit.INSTANCE;
    }
}
