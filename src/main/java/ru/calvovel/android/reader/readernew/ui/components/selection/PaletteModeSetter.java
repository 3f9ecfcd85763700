/*
 * Puts the shared popupMode state into PopupMode.Palette when invoked. PaletteColorPicker sets the
 * same state back to PopupMode.Toolbar after a color is chosen.
 */
package ru.calvovel.android.reader.readernew.ui.components.selection;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PaletteModeSetter implements Function0 {
    public final MutableState popupMode;

    @Override
    public final Object invoke() {
        float f = SelectionLayerKt.popupCornerRadius;
        // Writes to the MutableState instance passed to the constructor, so any other holder of
        // that instance sees the new mode.
        MutableState mutableState = this.popupMode;
        mutableState.setValue(PopupMode.Palette);
        return Unit.INSTANCE;
    }

    public PaletteModeSetter(MutableState popupMode) {
        this.popupMode = popupMode;
    }
}
