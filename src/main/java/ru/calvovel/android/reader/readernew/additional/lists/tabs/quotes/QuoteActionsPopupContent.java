/*
 * Calls QuoteActionsPopup again with a stored colour, highlight and note flags, copy, colour,
 * share, delete and dismiss callbacks, and a dirty mask. Compose can thus repeat the popup with
 * identical inputs.
 */
package ru.calvovel.android.reader.readernew.additional.lists.tabs.quotes;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.reader.views.SelectionMenuChangeColorView;

public final class QuoteActionsPopupContent implements Function2 {
    public final Function0 $onCopy;
    public final Function0 $onDelete;
    public final Function0 $onDismiss;
    public final Function1 $onColorSelected;
    public final Function0 $onShare;
    public final SelectionMenuChangeColorView.SelectionColor $selectedColor;
    public final boolean $isHighlighted;
    public final boolean $isNote;
    public final int $$dirty;

    /**
     * Argument order matches the QuoteActionsPopup call: onCopy comes before onColorSelected, then
     * onShare, onDelete and onDismiss.
     */
    public QuoteActionsPopupContent(SelectionMenuChangeColorView.SelectionColor selectionColor, boolean z, boolean z2, Function0 function0, Function1 function1, Function0 function02, Function0 function03, Function0 function04, int i) {
        this.$selectedColor = selectionColor;
        this.$isHighlighted = z;
        this.$isNote = z2;
        this.$onCopy = function0;
        this.$onColorSelected = function1;
        this.$onShare = function02;
        this.$onDelete = function03;
        this.$onDismiss = function04;
        this.$$dirty = i;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // QuoteActionsPopup takes only a changed mask and no default mask, so every argument is
        // passed explicitly. Bit 0 is set to force the body to run.
        QuoteActionsPopupKt.QuoteActionsPopup(this.$selectedColor, this.$isHighlighted, this.$isNote, this.$onCopy, this.$onColorSelected, this.$onShare, this.$onDelete, this.$onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$dirty | 1));
        return Unit.INSTANCE;
    }
}
