/*
 * Delivers the color currently held in selectedColor to onColorSelected when invoked, and then
 * runs onFinished.
 */
package ru.calvovel.android.reader.readernew.ui.components.selection;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ColorSelectedAction implements Function0 {
    public final Function1 onColorSelected;
    public final Function0 onFinished;
    public final MutableState selectedColor;

    @Override
    public final Object invoke() {
        // The state is read inside invoke, so the callback gets the color current at call time,
        // not the color at construction.
        MutableState mutableState = this.selectedColor;
        float f = SelectionLayerKt.popupCornerRadius;
        ((Function1) this.onColorSelected).invoke(mutableState.getValue());
        // onFinished runs only after onColorSelected has returned, so completion handling comes
        // after the color is delivered.
        this.onFinished.invoke();
        return Unit.INSTANCE;
    }

    public ColorSelectedAction(Function1 onColorSelected, Function0 onFinished, MutableState selectedColor) {
        this.onColorSelected = onColorSelected;
        this.onFinished = onFinished;
        this.selectedColor = selectedColor;
    }
}
