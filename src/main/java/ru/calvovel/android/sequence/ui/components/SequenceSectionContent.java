/*
 * Redraws one of two composables from held arguments, chosen by $variant: a subscribe button
 * inside a column, or an extended book item. The constructor used fixes the variant, and the two
 * generic fields hold different types in each case. The boxed Function2 invoke forwards to the int
 * overload.
 */
package ru.calvovel.android.sequence.ui.components;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.design.compose.components.TransparentSubscribeButtonState;
import ru.calvovel.android.slider.ArtSliderTileItem;
import ru.calvovel.android.slider.compose.ExtendedBookItemKt;

public final class SequenceSectionContent implements Function2<Composer, Integer, Unit> {
    // 0: subscribe button content, otherwise: extended book item content
    public final int $variant;
    /**
     * Variant 0 holds the ColumnScope here, and variant 1 holds the ArtSliderTileItem.
     */
    public final Object $receiver;
    /**
     * Variant 0 holds the TransparentSubscribeButtonState here, and variant 1 holds the item
     * action Function1 passed as onItemAction.
     */
    public final Object $argument;
    public final Function0<Unit> $openLt;
    public final Function1 $onAction;
    public final int $$changed;

    public SequenceSectionContent(ColumnScope columnScope, TransparentSubscribeButtonState uiState, Function0<Unit> openLt, Function1 onAction, int changed) {
        this.$variant = 0;
        this.$receiver = columnScope;
        this.$argument = uiState;
        this.$openLt = openLt;
        this.$onAction = onAction;
        this.$$changed = changed;
    }

    /**
     * Stores onItemAction in $argument and onAction in $onAction. ExtendedBookItem then receives
     * onAction second and onItemAction last.
     */
    public SequenceSectionContent(ArtSliderTileItem item, Function1 onAction, Function0<Unit> openLt, Function1 onItemAction, int changed) {
        this.$variant = 1;
        this.$receiver = item;
        this.$onAction = onAction;
        this.$openLt = openLt;
        this.$argument = onItemAction;
        this.$$changed = changed;
    }

    public final void invoke(Composer composer, int changed) {
        // The casts match because each constructor sets $variant and fills $receiver and $argument
        // with the types its branch expects. Any value other than 0 falls to the book item branch.
        switch (this.$variant) {
            case 0:
                SequenceAppBarHeaderKt.sequenceSubscribeButton((ColumnScope) this.$receiver, (TransparentSubscribeButtonState) this.$argument, this.$openLt, this.$onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return;
            default:
                ExtendedBookItemKt.ExtendedBookItem((ArtSliderTileItem) this.$receiver, this.$onAction, this.$openLt, (Function1) this.$argument, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(Composer composer, Integer changed) {
        invoke(composer, changed.intValue());
        return Unit.INSTANCE;
    }
}
