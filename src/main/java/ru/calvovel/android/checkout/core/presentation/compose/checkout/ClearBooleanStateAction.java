/*
 * Holds a MutableState and, when invoked, writes Boolean.FALSE into it and returns Unit. This lets
 * callers pass it as a no-argument action that resets a boolean flag.
 */
package ru.calvovel.android.checkout.core.presentation.compose.checkout;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearBooleanStateAction implements Function0 {
    public final int kind;
    public final MutableState state;

    public ClearBooleanStateAction(int i, MutableState mutableState) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        MutableState mutableState = this.state;
        // Every value of kind leads to the same write of false, including unlisted values through
        // default.
        switch (i) {
            case 0:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
