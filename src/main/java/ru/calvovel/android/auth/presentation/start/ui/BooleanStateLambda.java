/*
 * Wraps a Compose MutableState of Boolean as a no-argument Kotlin function whose behaviour depends
 * on variant. Variant 0 sets the state to true and returns Unit, and any other variant returns the
 * state's current Boolean.
 */
package ru.calvovel.android.auth.presentation.start.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BooleanStateLambda implements Function0 {
    public final int variant;
    public final MutableState state;

    public BooleanStateLambda(int variant, MutableState mutableState) {
        this.variant = variant;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                MutableState mutableState = this.state;
                Boolean bool = Boolean.TRUE;
                mutableState.setValue(bool);
                return Unit.INSTANCE;
            default:
                // The state must hold a non-null Boolean, because the cast and the booleanValue()
                // call throw otherwise.
                Boolean value = (Boolean) this.state.getValue();
                value.booleanValue();
                return value;
        }
    }
}
