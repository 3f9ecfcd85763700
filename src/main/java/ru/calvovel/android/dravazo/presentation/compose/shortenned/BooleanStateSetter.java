/*
 * A zero-argument callback that writes a fixed Boolean into the Compose MutableState it holds. A
 * caseIndex of 0 writes true. Any other index writes false, and each call returns Unit.
 */
package ru.calvovel.android.dravazo.presentation.compose.shortenned;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BooleanStateSetter implements Function0 {
    public final int caseIndex;
    public final MutableState state;

    public BooleanStateSetter(int caseIndex, MutableState mutableState) {
        this.caseIndex = caseIndex;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            // Every caseIndex other than 0, negatives included, lands here. Index 1 and index -3
            // both write false.
            default:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
