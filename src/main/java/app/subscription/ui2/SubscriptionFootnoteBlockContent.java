/*
 * Replays a SubscriptionFootnoteBlock call with two captured divider flags and a modifier,
 * supplying the Composer received by invoke. The flags are copied into locals in top-then-bottom
 * order, which is also the order of the block's first two parameters. Swapping the constructor
 * arguments therefore swaps the values the block sees.
 */
package app.subscription.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.subscription.ui.compose.blocks.SubscriptionFootnoteBlockKt;

public final class SubscriptionFootnoteBlockContent implements Function2 {
    public final boolean showTopDivider;
    public final int changed;
    public final int changed1;
    public final boolean showBottomDivider;
    public final Modifier modifier;

    public SubscriptionFootnoteBlockContent(boolean showTopDivider, boolean showBottomDivider, final Modifier modifier, int changed, int changed1) {
        this.showTopDivider = showTopDivider;
        this.showBottomDivider = showBottomDivider;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composer, Object integer) {
        final Composer composer1 = (Composer) composer;
        ((Integer)integer).intValue();
        int changedFlags = this.changed;
        // As in the other block contents, bit 0 of the stored mask is set before
        // updateChangedFlags, giving 1 for a stored 0 or 3 for a stored 2.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        int defaults = this.changed1;
        boolean showTopDivider = this.showTopDivider;
        boolean showBottomDivider = this.showBottomDivider;
        final Modifier modifier = this.modifier;
        SubscriptionFootnoteBlockKt.SubscriptionFootnoteBlock(showTopDivider, showBottomDivider, modifier, composer1, updatedFlags, defaults);

        return Unit.INSTANCE;
    }
}
