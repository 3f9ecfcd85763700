/*
 * Handles a pick from the selection palette by index. It looks up the entry, stores its color in
 * selectedColor, reports the color to onColorSelected, and then puts popupMode back to
 * PopupMode.Toolbar. This closes the palette view that PaletteModeSetter opens.
 */
package ru.calvovel.android.reader.readernew.ui.components.selection;

import androidx.compose.runtime.MutableState;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.calvovel.android.reader.views.SelectionMenuChangeColorView;

public final class PaletteColorPicker implements Function1 {
    public final Function1 onColorSelected;
    public final MutableState selectedColor;
    public final MutableState popupMode;

    @Override
    public final Object invoke(Object obj) {
        MutableState mutableState = this.selectedColor;
        MutableState mutableState2 = this.popupMode;
        // The argument must be a boxed Integer that is a valid index into SELECTION_PALETTE. If
        // the lookup fails, it fails before any state is written or any callback runs.
        int intValue = ((Integer) obj).intValue();
        float f = SelectionLayerKt.popupCornerRadius;
        // Each palette entry is a Pair whose first element is the SelectionColor; the second
        // element is not read here. For example, index 0 gives the color in the first Pair of the
        // list.
        SelectionMenuChangeColorView.SelectionColor selectionColor = (SelectionMenuChangeColorView.SelectionColor) ((Pair) SelectionPaletteColorsKt.getSELECTION_PALETTE().get(intValue)).getFirst();
        // selectedColor is updated before the callback, so code inside onColorSelected that reads
        // this state already sees the new color.
        mutableState.setValue(selectionColor);
        this.onColorSelected.invoke(selectionColor);
        // The mode switch comes last, so the palette stays in PopupMode.Palette until the color
        // has been stored and reported.
        mutableState2.setValue(PopupMode.Toolbar);
        return Unit.INSTANCE;
    }

    public PaletteColorPicker(Function1 onColorSelected, MutableState selectedColor, MutableState popupMode) {
        this.onColorSelected = onColorSelected;
        this.selectedColor = selectedColor;
        this.popupMode = popupMode;
    }
}
