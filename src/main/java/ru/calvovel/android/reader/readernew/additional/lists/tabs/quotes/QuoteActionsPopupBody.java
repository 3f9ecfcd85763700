/*
 * Draws QuoteActionsContent from the stored colour, highlight and note flags and the colour, copy,
 * share and delete callbacks. Unlike its neighbours, it uses the incoming integer as change flags
 * to decide whether to skip drawing. The steps are: the skip check, an optional trace start, the
 * draw, and the matching trace end.
 */
package ru.calvovel.android.reader.readernew.additional.lists.tabs.quotes;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.reader.views.SelectionMenuChangeColorView;

public final class QuoteActionsPopupBody implements Function2 {
    public final boolean $isHighlighted;
    public final boolean $isNote;
    public final Function0 $onCopy;
    public final Function1 $onColorSelected;
    public final Function0 $onDelete;
    public final Function0 $onShare;
    public final SelectionMenuChangeColorView.SelectionColor $selectedColor;

    public QuoteActionsPopupBody(SelectionMenuChangeColorView.SelectionColor selectionColor, boolean z, boolean z2, Function1 function1, Function0 function0, Function0 function02, Function0 function03) {
        this.$selectedColor = selectionColor;
        this.$isHighlighted = z;
        this.$isNote = z2;
        this.$onColorSelected = function1;
        this.$onCopy = function0;
        this.$onShare = function02;
        this.$onDelete = function03;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // When the low two bits equal 2, no input is reported changed, and shouldExecute may
        // return false. In that case skipToGroupEnd keeps the earlier output. For example, 6 gives
        // (false, 0) and can skip, while 3 gives (true, 1) and draws.
        if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // The trace start and end both check isTraceInProgress, so they stay paired around the
        // draw.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1548966277, intValue, -1, "ru.calvovel.android.reader.readernew.additional.lists.tabs.quotes.QuoteActionsPopup.<anonymous> (QuoteActionsPopup.kt:60)");
        }
        // A changed value of 0 gives the callee no change information, so it judges its own
        // parameters.
        QuoteActionsPopupKt.QuoteActionsContent(this.$selectedColor, this.$isHighlighted, this.$isNote, this.$onColorSelected, this.$onCopy, this.$onShare, this.$onDelete, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
