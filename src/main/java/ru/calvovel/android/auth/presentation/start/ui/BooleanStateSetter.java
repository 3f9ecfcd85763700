/*
 * Wraps a Compose MutableState as a no-argument Kotlin function that writes a Boolean into it and
 * returns Unit in every branch, with the value written chosen by the variant given to the
 * constructor.
 */
package ru.calvovel.android.auth.presentation.start.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BooleanStateSetter implements Function0 {
    public final int variant;
    public final MutableState state;

    public BooleanStateSetter(int variant, MutableState mutableState) {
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
            // Variant 1 and every other value except 0 write false, so only variant 0 sets the
            // state to true.
            case 1:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
