/*
 * Stores one promocodePrice call's scope, plan and isSelected flag, then calls promocodePrice
 * again with them on each invoke from the Compose runtime. The Object overload only casts, unboxes
 * and returns Unit.
 */
package app.subscription.ui2;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanUiModel;
import ru.calvovel.android.subscription.ui.compose.blocks.LitresSubscriptionLandingOptimalPlanPricesKt;

/* Restart lambda: recomposes promocodePrice with the captured arguments. */
public final class OptimalPlanPriceTagContent implements Function2 {
    public final ColumnScope $$this$promocodePrice;
    public final SubscriptionPlanUiModel $plan;
    public final boolean $isSelected;
    /**
     * Flags recorded by the caller. They are ORed with 1 on every replay so that the call is
     * treated as forced.
     */
    public final int $$changed;

    public OptimalPlanPriceTagContent(ColumnScope columnScope, SubscriptionPlanUiModel subscriptionPlanUiModel, boolean isSelected, int changed) {
        this.$$this$promocodePrice = columnScope;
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
        // Only the stored flags reach promocodePrice; the changed argument of this method is
        // unused.
        LitresSubscriptionLandingOptimalPlanPricesKt.promocodePrice(this.$$this$promocodePrice, this.$plan, this.$isSelected, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
    }
}
