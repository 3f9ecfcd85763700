/*
 * Calls QuoteActionsContent again with stored colour, flags, callbacks and dirty mask. It repeats
 * the drawing that QuoteActionsPopupBody does, but forwards a saved mask instead of passing 0.
 */
package ru.calvovel.android.reader.readernew.additional.lists.tabs.quotes;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.reader.views.SelectionMenuChangeColorView;

public final class QuoteActionsPopupInner implements Function2 {
    public final int $$dirty;
    public final boolean $isHighlighted;
    public final boolean $isNote;
    public final Function0 $onCopy;
    public final Function0 $onDelete;
    public final Function1 $onColorSelected;
    public final Function0 $onShare;
    public final SelectionMenuChangeColorView.SelectionColor $selectedColor;

    /**
     * The order here is onColorSelected before onCopy, as QuoteActionsContent expects.
     * QuoteActionsPopupContent takes onCopy first, so swapping between the two can mix up the two
     * callbacks.
     */
    public QuoteActionsPopupInner(SelectionMenuChangeColorView.SelectionColor selectionColor, boolean z, boolean z2, Function1 function1, Function0 function0, Function0 function02, Function0 function03, int i) {
        this.$selectedColor = selectionColor;
        this.$isHighlighted = z;
        this.$isNote = z2;
        this.$onColorSelected = function1;
        this.$onCopy = function0;
        this.$onShare = function02;
        this.$onDelete = function03;
        this.$$dirty = i;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Unlike QuoteActionsPopupBody's hard-coded 0, the saved mask with bit 0 set tells the
        // callee to run.
        QuoteActionsPopupKt.QuoteActionsContent(this.$selectedColor, this.$isHighlighted, this.$isNote, this.$onColorSelected, this.$onCopy, this.$onShare, this.$onDelete, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$dirty | 1));
        return Unit.INSTANCE;
    }
}
