/*
 * Lets Compose re-run trialPriceRow with the scope, plan and selection state it first received.
 * The generic invoke converts the runtime's boxed arguments and forwards them to the typed invoke,
 * which makes the call.
 */
package app.subscription.ui2;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanUiModel;
import ru.calvovel.android.subscription.ui.compose.blocks.LitresSubscriptionLandingOptimalPlanPricesKt;

/* Restart lambda: recomposes trialPriceRow with the captured arguments. */
public final class OptimalPlanPriceSummaryContent implements Function2 {
    public final ColumnScope $$this$trialPriceRow;
    /**
     * The plan is captured at construction and the field is final, so every re-run of this
     * instance shows this same plan object.
     */
    public final SubscriptionPlanUiModel $plan;
    public final boolean $isSelected;
    public final int $$changed;

    public OptimalPlanPriceSummaryContent(ColumnScope columnScope, SubscriptionPlanUiModel subscriptionPlanUiModel, boolean isSelected, int changed) {
        this.$$this$trialPriceRow = columnScope;
        this.$plan = subscriptionPlanUiModel;
        this.$isSelected = isSelected;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Integer) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Bit 0 is ORed into the stored flags and the result is normalised before trialPriceRow
        // runs; the incoming changed value plays no part.
        LitresSubscriptionLandingOptimalPlanPricesKt.trialPriceRow(this.$$this$trialPriceRow, this.$plan, this.$isSelected, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
    }
}
