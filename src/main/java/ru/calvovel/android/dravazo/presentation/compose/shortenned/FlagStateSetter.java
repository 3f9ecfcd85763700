/*
 * A zero-argument callback that writes a Boolean into its MutableState, chosen by caseIndex. Only
 * index 1 writes true. Index 0 and all other indices write false.
 */
package ru.calvovel.android.dravazo.presentation.compose.shortenned;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FlagStateSetter implements Function0 {
    public final int caseIndex;
    public final MutableState state;

    public FlagStateSetter(int caseIndex, MutableState mutableState) {
        this.caseIndex = caseIndex;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            // Indices outside 0 and 1, such as 2 or -1, fall through here and write false, which
            // is the same result as case 0.
            default:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
