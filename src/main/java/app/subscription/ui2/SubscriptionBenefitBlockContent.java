/*
 * Stores one benefit item, its click handler and a modifier, with the Compose bitmasks, so
 * LitresSubscriptionBenefitBlock can be invoked again for that same item. The constructor takes
 * benefit, then handler, then modifier, which is also the order the call uses.
 */
package app.subscription.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.subscription.ui.compose.blocks.LitresSubscriptionBenefitBlockKt;
import ru.calvovel.android.subscription.ui.compose.blocks.LitresSubscriptionBenefitItemUiState;

/* Restart lambda: recomposes LitresSubscriptionBenefitBlock with the captured arguments. */
public final class SubscriptionBenefitBlockContent implements Function2 {
    public final LitresSubscriptionBenefitItemUiState $benefit;
    public final int $$changed;
    public final int $$default;
    public final Modifier $modifier;
    /**
     * Receives item clicks. It is captured by reference, so the handler the caller passed stays in
     * use for every re-run of this instance.
     */
    public final Function1 $onItemClick;

    public SubscriptionBenefitBlockContent(LitresSubscriptionBenefitItemUiState benefit, Function1 onItemClick, Modifier modifier, int changed, int defaultMask) {
        this.$benefit = benefit;
        this.$onItemClick = onItemClick;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$default = defaultMask;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // Bridge from the erased Function2 signature. A null changed argument fails on unboxing,
        // and a wrong type fails on the cast.
        invoke((Composer) composer, ((Integer) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Forces bit 0 and normalises the stored flags; the default mask goes through unchanged.
        LitresSubscriptionBenefitBlockKt.LitresSubscriptionBenefitBlock(this.$benefit, this.$onItemClick, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
    }
}
