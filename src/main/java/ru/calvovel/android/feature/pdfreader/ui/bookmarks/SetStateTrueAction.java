/*
 * Callback that writes Boolean.TRUE into a stored MutableState.
 */
package ru.calvovel.android.feature.pdfreader.ui.bookmarks;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetStateTrueAction implements Function0 {
    public final int variant;
    public final MutableState state;

    public SetStateTrueAction(int variant, MutableState state) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Both branches set the same value, so the variant does not change the outcome, and
        // repeated calls leave the state true.
        switch (this.variant) {
            case 0:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
