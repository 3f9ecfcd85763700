/*
 * Acts on a shared Compose state in one of two ways chosen by the variant. Variant 0 reads the
 * state as a TextFieldValue and returns its selection boxed as a TextRange. Any other value writes
 * Boolean.FALSE into the state and returns Unit.
 */
package ru.calvovel.android.authorization.presentation.code.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TextSelectionAction implements Function0 {
    // Selects which lambda body this instance runs
    public final int variant;
    /**
     * What this slot must hold depends on the variant: a TextFieldValue for variant 0, and a state
     * that accepts a Boolean for the others.
     */
    public final MutableState state;

    public TextSelectionAction(int i, MutableState mutableState) {
        this.variant = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The selection comes back as an unboxed value, so box_impl wraps it in a
                // TextRange object. A state holding anything other than a TextFieldValue would
                // throw ClassCastException.
                return TextRange.box_impl(((TextFieldValue) this.state.getValue()).getSelection_d9O1mEE());
            default:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
