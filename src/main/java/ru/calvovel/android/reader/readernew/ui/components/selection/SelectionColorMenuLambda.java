/*
 * Composable popup body for a text selection that works out which highlight color to show, then
 * renders SelectionPopup with both the picker and menu visibility flags passed through. The color
 * comes from the popup note's bookmark class when there is one, otherwise from the state's picker
 * color. It falls back to GRAY when the class maps to no palette color. The captured callbacks are
 * forwarded unchanged, in constructor order.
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

public final class SelectionColorMenuLambda implements Function2 {
    public final SelectionState selection;
    public final boolean showPicker;
    public final boolean showMenu;
    public final Function0 onAction1;
    public final Function0 onAction2;
    public final Function1 onColorChange;
    public final Function0 onAction3;
    public final Function0 onAction4;
    public final Function1 onAction5;

    public SelectionColorMenuLambda(SelectionState selectionState, boolean showPicker, boolean showMenu, Function0 onAction1, Function0 onAction2, Function1 onColorChange, Function0 onAction3, Function0 onAction4, Function1 onAction5) {
        this.selection = selectionState;
        this.showPicker = showPicker;
        this.showMenu = showMenu;
        this.onAction1 = onAction1;
        this.onAction2 = onAction2;
        this.onColorChange = onColorChange;
        this.onAction3 = onAction3;
        this.onAction4 = onAction4;
        this.onAction5 = onAction5;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int intValue = ((Number) changedObj).intValue();
        float f = SelectionLayerKt.popupCornerRadius;
        // Skipped when the changed bits equal 2 and the composer permits it, keeping the previous
        // popup.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-768463023, intValue, -1, "ru.calvovel.android.reader.readernew.ui.components.selection.SelectionLayer.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SelectionLayer.kt:239)");
            }
            Modifier.Companion companion = Modifier.Companion;
            SelectionState selection = this.selection;
            // True only while a note is open in the popup; it is passed as SelectionPopup's second
            // argument.
            boolean z = selection.getPopupSelection() != null;
            ReaderSelectionNote popupSelection = selection.getPopupSelection();
            String bookmarkClass = popupSelection != null ? popupSelection.getBookmarkClass() : null;
            // Example: with no popup note, or a note without a bookmark class, the picker color
            // string is used instead.
            if (bookmarkClass == null) {
                bookmarkClass = selection.getPickerColor();
            }
            SelectionMenuChangeColorView.SelectionColor selectionColorFromClass = SelectionPaletteColorsKt.selectionColorFromClass(bookmarkClass);
            // A null or unknown class yields null from selectionColorFromClass, so this fallback
            // ensures the popup always gets a concrete color.
            if (selectionColorFromClass == null) {
                selectionColorFromClass = SelectionMenuChangeColorView.SelectionColor.GRAY;
            }
            // showPicker and showMenu fill the fourth and fifth slots. onColorChange sits eighth,
            // between onAction2 and onAction3.
            SelectionLayerKt.SelectionPopup(companion, z, selectionColorFromClass, this.showPicker, this.showMenu, this.onAction1, this.onAction2, this.onColorChange, this.onAction3, this.onAction4, this.onAction5, composer, 6, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
