/*
 * Takes a Boolean and copies it into a mutable state, but only when the flag fixed at construction
 * is true.
 */
package ru.calvovel.android.design.compose.components;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConditionalStateSetter implements Function1 {
    public final boolean $shouldUpdate;
    public final MutableState $state;

    public ConditionalStateSetter(MutableState state, boolean shouldUpdate) {
        this.$shouldUpdate = shouldUpdate;
        this.$state = state;
    }

    @Override
    public final Object invoke(Object checked) {
        boolean value = ((Boolean) checked).booleanValue();
        // When the flag is false the argument has still been cast, so a non-Boolean throws; the
        // state itself is left unchanged.
        if (this.$shouldUpdate) {
            this.$state.setValue(Boolean.valueOf(value));
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
