/*
 * Composable popup body that renders SelectionPopup with the same color choice as
 * SelectionColorMenuLambda, but with the fourth flag fixed to false and showPicker in the fifth
 * slot. The open note's bookmark class wins over the picker color. A class with no palette entry
 * becomes GRAY.
 */
package ru.calvovel.android.reader.readernew.ui.components.selection;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.reader.entities.ReaderSelectionNote;
import ru.calvovel.android.reader.readernew.contract.SelectionState;
import ru.calvovel.android.reader.views.SelectionMenuChangeColorView;

public final class SelectionColorPopupLambda implements Function2 {
    public final SelectionState selection;
    public final boolean showPicker;
    public final Function0 onAction1;
    public final Function0 onAction2;
    public final Function1 onAction3;
    public final Function0 onAction4;
    public final Function0 onAction5;
    /**
     * Passed last to SelectionPopup, in the slot where SelectionColorMenuLambda passes its
     * onAction5. Position in the call, not the field name, decides which role each callback gets.
     */
    public final Function1 onColorChange;

    public SelectionColorPopupLambda(SelectionState selectionState, boolean showPicker, Function0 onAction1, Function0 onAction2, Function1 onAction3, Function0 onAction4, Function0 onAction5, Function1 onColorChange) {
        this.selection = selectionState;
        this.showPicker = showPicker;
        this.onAction1 = onAction1;
        this.onAction2 = onAction2;
        this.onAction3 = onAction3;
        this.onAction4 = onAction4;
        this.onAction5 = onAction5;
        this.onColorChange = onColorChange;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int intValue = ((Number) changedObj).intValue();
        float f = SelectionLayerKt.popupCornerRadius;
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(628108807, intValue, -1, "ru.calvovel.android.reader.readernew.ui.components.selection.SelectionLayer.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SelectionLayer.kt:208)");
            }
            Modifier.Companion companion = Modifier.Companion;
            SelectionState selection = this.selection;
            // True only while a note is open in the popup.
            boolean z = selection.getPopupSelection() != null;
            ReaderSelectionNote popupSelection = selection.getPopupSelection();
            String bookmarkClass = popupSelection != null ? popupSelection.getBookmarkClass() : null;
            if (bookmarkClass == null) {
                // Reached when there is no popup note, or when that note has no bookmark class.
                bookmarkClass = selection.getPickerColor();
            }
            SelectionMenuChangeColorView.SelectionColor selectionColorFromClass = SelectionPaletteColorsKt.selectionColorFromClass(bookmarkClass);
            if (selectionColorFromClass == null) {
                // Example: a picker color string unknown to the palette ends up here as GRAY.
                selectionColorFromClass = SelectionMenuChangeColorView.SelectionColor.GRAY;
            }
            // Callbacks go in constructor order, so the Function1 onAction3 fills the eighth slot
            // and onColorChange the eleventh.
            SelectionLayerKt.SelectionPopup(companion, z, selectionColorFromClass, false, this.showPicker, this.onAction1, this.onAction2, this.onAction3, this.onAction4, this.onAction5, this.onColorChange, composer, 3078, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Runs when the changed bits equal 2 and the composer allows skipping.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
