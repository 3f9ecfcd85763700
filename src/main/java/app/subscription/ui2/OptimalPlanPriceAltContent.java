/*
 * Replays a promocodePrice-style row call, promocodeLayoutPlainPriceRow, for the Compose runtime.
 * The constructor records the column scope, plan, selection flag and change flags, and each invoke
 * passes exactly those values back; no default mask is kept or passed.
 */
package app.subscription.ui2;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanUiModel;
import ru.calvovel.android.subscription.ui.compose.blocks.LitresSubscriptionLandingOptimalPlanPricesKt;

/* Restart lambda: recomposes promocodeLayoutPlainPriceRow with the captured arguments. */
public final class OptimalPlanPriceAltContent implements Function2 {
    public final ColumnScope $$this$promocodeLayoutPlainPriceRow;
    public final SubscriptionPlanUiModel $plan;
    public final boolean $isSelected;
    /**
     * Change flags of the first call, not of the current one; invoke reuses them each time.
     */
    public final int $$changed;

    public OptimalPlanPriceAltContent(ColumnScope columnScope, SubscriptionPlanUiModel subscriptionPlanUiModel, boolean isSelected, int changed) {
        this.$$this$promocodeLayoutPlainPriceRow = columnScope;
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
        // updateChangedFlags gets the stored flags with bit 0 set. The changed value handed to
        // this invoke is discarded.
        LitresSubscriptionLandingOptimalPlanPricesKt.promocodeLayoutPlainPriceRow(this.$$this$promocodeLayoutPlainPriceRow, this.$plan, this.$isSelected, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
    }
}
