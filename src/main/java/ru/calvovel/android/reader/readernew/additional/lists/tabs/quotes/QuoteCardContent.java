/*
 * Calls QuoteCard again with a stored quote model, selection flag and click, select, copy, share,
 * delete and edit callbacks, so Compose can repeat the card with identical arguments.
 */
package ru.calvovel.android.reader.readernew.additional.lists.tabs.quotes;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class QuoteCardContent implements Function2 {
    public final boolean $isSelected;
    public final int $$changed;
    public final Function0 $onClick;
    public final Function0 $onCopy;
    public final Function0 $onDelete;
    public final Function0 $onEdit;
    public final Function1 $onSelect;
    public final Function0 $onShare;
    public final QuoteUiModel $quote;

    /**
     * The single Function1 is the select callback. The five Function0 values are, in order, click,
     * copy, share, delete and edit, as QuoteCard takes them.
     */
    public QuoteCardContent(QuoteUiModel quoteUiModel, boolean z, Function0 function0, Function1 function1, Function0 function02, Function0 function03, Function0 function04, Function0 function05, int i) {
        this.$quote = quoteUiModel;
        this.$isSelected = z;
        this.$onClick = function0;
        this.$onSelect = function1;
        this.$onCopy = function02;
        this.$onShare = function03;
        this.$onDelete = function04;
        this.$onEdit = function05;
        this.$$changed = i;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The saved changed mask gets bit 0 set to force execution, and QuoteCard takes no default
        // mask.
        QuoteCardKt.QuoteCard(this.$quote, this.$isSelected, this.$onClick, this.$onSelect, this.$onCopy, this.$onShare, this.$onDelete, this.$onEdit, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
