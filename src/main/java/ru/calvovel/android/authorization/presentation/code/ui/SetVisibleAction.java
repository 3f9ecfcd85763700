/*
 * Writes a fixed Boolean into a shared Compose state when invoked, turning it on or off depending
 * on the variant.
 */
package ru.calvovel.android.authorization.presentation.code.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetVisibleAction implements Function0 {
    // Selects whether the state is set to true or false
    public final int variant;
    /**
     * Both branches write to this same state object, so two instances sharing it act as the on and
     * off switches.
     */
    public final MutableState state;

    public SetVisibleAction(int i, MutableState mutableState) {
        this.variant = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Variant 0 writes TRUE. Any other value, for example 1 or -1, falls to the
                // default branch and writes FALSE.
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
