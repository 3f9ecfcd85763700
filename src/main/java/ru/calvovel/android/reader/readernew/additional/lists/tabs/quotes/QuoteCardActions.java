/*
 * Calls QuoteCardKt.OverflowButton again with a stored quote model, copy, share and delete
 * callbacks, colour-selection callback and changed mask.
 */
package ru.calvovel.android.reader.readernew.additional.lists.tabs.quotes;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class QuoteCardActions implements Function2 {
    public final int $$changed;
    public final Function0 $onCopy;
    public final Function0 $onDelete;
    public final Function1 $onSelectColor;
    public final Function0 $onShare;
    public final QuoteUiModel $quote;

    /**
     * The unnamed function parameters map in order to copy, share, delete, and then the Function1
     * for colour selection, the same order OverflowButton receives them.
     */
    public QuoteCardActions(QuoteUiModel quoteUiModel, Function0 function0, Function0 function02, Function0 function03, Function1 function1, int i) {
        this.$quote = quoteUiModel;
        this.$onCopy = function0;
        this.$onShare = function02;
        this.$onDelete = function03;
        this.$onSelectColor = function1;
        this.$$changed = i;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Setting bit 0 forces OverflowButton to execute. There is no default mask to forward.
        QuoteCardKt.OverflowButton(this.$quote, this.$onCopy, this.$onShare, this.$onDelete, this.$onSelectColor, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
