/*
 * When invoked, writes a fixed Boolean into a captured MutableState, so it can serve as a
 * no-argument callback.
 */
package ru.calvovel.android.features.brivito.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FlagSetterAction implements Function0 {
    public final int variant;
    public final MutableState state;

    public FlagSetterAction(int variant, MutableState state) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Variant 0 stores true. Any other variant number stores false, so 1 and 5 behave alike.
        switch (this.variant) {
            case 0:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
