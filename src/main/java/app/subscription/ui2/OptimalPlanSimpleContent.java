/*
 * Holds a subscription and a selection flag so TrialThenPriceText can be called again with the
 * same values. The runtime enters through the Object overload, which forwards to the typed invoke.
 */
package app.subscription.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.subscription.ui.compose.blocks.LitresSubscriptionLandingOptimalPlanBlockKt;
import ru.calvovel.android.subscription.ui.compose.blocks.LitresSubscriptionLandingTopItemUiState;

/* Restart lambda: recomposes TrialThenPriceText with the captured arguments. */
public final class OptimalPlanSimpleContent implements Function2 {
    public final LitresSubscriptionLandingTopItemUiState.OnlyOptimalSubscription $subscription;
    public final boolean $isSelected;
    /**
     * The original changed mask. No default mask is captured, because the call passes none.
     */
    public final int $$changed;

    public OptimalPlanSimpleContent(LitresSubscriptionLandingTopItemUiState.OnlyOptimalSubscription onlyOptimalSubscription, boolean isSelected, int changed) {
        this.$subscription = onlyOptimalSubscription;
        this.$isSelected = isSelected;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Integer) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Bit 0 is forced on before normalising, and the parameter named changed here is unused.
        LitresSubscriptionLandingOptimalPlanBlockKt.TrialThenPriceText(this.$subscription, this.$isSelected, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
    }
}
