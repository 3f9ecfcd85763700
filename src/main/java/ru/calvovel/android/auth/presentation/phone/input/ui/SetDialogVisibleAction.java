/*
 * Function0 that writes Boolean.TRUE into the MutableState it was built with and returns Unit.
 */
package ru.calvovel.android.auth.presentation.phone.input.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetDialogVisibleAction implements Function0 {
    public final MutableState visibleState;
    // Selects which of the merged lambdas this instance stands for.
    public final int variant;

    public SetDialogVisibleAction(int variant, MutableState visibleState) {
        this.variant = variant;
        this.visibleState = visibleState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The variant 0 branch and the default branch set the same value, so every variant has the
        // same effect on the state.
        switch (this.variant) {
            case 0:
                this.visibleState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                this.visibleState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
