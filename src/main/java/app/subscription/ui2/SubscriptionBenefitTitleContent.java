/*
 * Holds only a modifier and the two Compose bitmasks, which is all SubscriptionBenefitTitleBlock
 * is called with here. It replays that call whenever the runtime invokes it.
 */
package app.subscription.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.subscription.ui.compose.blocks.SubscriptionBenefitTitleBlockKt;

/* Restart lambda: recomposes SubscriptionBenefitTitleBlock with the captured arguments. */
public final class SubscriptionBenefitTitleContent implements Function2 {
    public final Modifier $modifier;
    public final int $$changed;
    /**
     * If the caller omitted the modifier, this mask records it, and the re-run falls back to the
     * block's default modifier as well.
     */
    public final int $$default;

    public SubscriptionBenefitTitleContent(Modifier modifier, int changed, int defaultMask) {
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$default = defaultMask;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Integer) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // The changed parameter is unused; bit 0 is ORed into the stored flags first.
        SubscriptionBenefitTitleBlockKt.SubscriptionBenefitTitleBlock(this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
    }
}
