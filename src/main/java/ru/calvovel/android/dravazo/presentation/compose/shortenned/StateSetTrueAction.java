/*
 * A zero-argument callback acting on one MutableState, chosen by caseIndex. Case 0 writes true
 * directly. Every other index hands the state and false to an accessor in SelectionLayerKt. Both
 * paths return Unit.
 */
package ru.calvovel.android.dravazo.presentation.compose.shortenned;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.calvovel.android.reader.readernew.ui.components.selection.SelectionLayerKt;

public final class StateSetTrueAction implements Function0 {
    public final int caseIndex;
    public final MutableState state;

    public StateSetTrueAction(int caseIndex, MutableState mutableState) {
        this.caseIndex = caseIndex;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                // Any non-zero index, negatives included, takes this path. The state object itself
                // is forwarded, not its current value.
                SelectionLayerKt._access$DraggablePicker_gF0flNs$lambda$6(this.state, false);
                return Unit.INSTANCE;
        }
    }
}
