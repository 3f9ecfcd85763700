/*
 * Captures the column scope, selected plan, applied promocode and selection flag of an
 * appliedPromocodePriceRow call and replays them when the Compose runtime asks. The arguments
 * reach the composable in the order scope, plan, promocode, selection, which matches the
 * constructor order.
 */
package app.subscription.ui2;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.subscription.ui.adapters.plans.model.AppliedPromocodeUi;
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanUiModel;
import ru.calvovel.android.subscription.ui.compose.blocks.LitresSubscriptionLandingOptimalPlanPricesKt;

/* Restart lambda: recomposes appliedPromocodePriceRow with the captured arguments. */
public final class OptimalPlanPromocodePriceContent implements Function2 {
    public final ColumnScope $$this$appliedPromocodePriceRow;
    public final SubscriptionPlanUiModel $selectedPlan;
    /**
     * The promocode is passed alongside the plan. Both references are final and fixed at
     * construction, so a different promocode needs a new instance.
     */
    public final AppliedPromocodeUi $promocode;
    public final boolean $isSelected;
    public final int $$changed;

    public OptimalPlanPromocodePriceContent(ColumnScope columnScope, SubscriptionPlanUiModel subscriptionPlanUiModel, AppliedPromocodeUi appliedPromocodeUi, boolean isSelected, int changed) {
        this.$$this$appliedPromocodePriceRow = columnScope;
        this.$selectedPlan = subscriptionPlanUiModel;
        this.$promocode = appliedPromocodeUi;
        this.$isSelected = isSelected;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // Generic entry point: it casts to Composer, unboxes the Integer, delegates, and then
        // returns Unit.INSTANCE.
        invoke((Composer) composer, ((Integer) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // The stored flags get bit 0 set and are then normalised by the runtime helper; the
        // changed parameter here is not read.
        LitresSubscriptionLandingOptimalPlanPricesKt.appliedPromocodePriceRow(this.$$this$appliedPromocodePriceRow, this.$selectedPlan, this.$promocode, this.$isSelected, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
    }
}
