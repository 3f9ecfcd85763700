/*
 * Records a PlanSelectionBlock call so Compose can repeat it, including two MutableState holders.
 * The holders themselves are captured rather than their values. A re-run therefore reads whatever
 * selection and expansion the states hold at that moment, while the subscription and scope stay as
 * first given.
 */
package app.subscription.ui2;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.subscription.ui.compose.blocks.LitresSubscriptionLandingOptimalPlanBlockKt;
import ru.calvovel.android.subscription.ui.compose.blocks.LitresSubscriptionLandingTopItemUiState;

/* Restart lambda: recomposes PlanSelectionBlock with the captured arguments. */
public final class OptimalPlanStateContent implements Function2 {
    public final ColumnScope $$this$PlanSelectionBlock;
    /**
     * This is the same holder object the caller passed in, so a write made through it on either
     * side is what the next re-run sees.
     */
    public final MutableState $expandedState;
    public final int $$changed;
    public final MutableState $selectedState;
    public final LitresSubscriptionLandingTopItemUiState.OnlyOptimalSubscription $subscription;

    public OptimalPlanStateContent(ColumnScope columnScope, LitresSubscriptionLandingTopItemUiState.OnlyOptimalSubscription onlyOptimalSubscription, MutableState selectedState, MutableState expandedState, int changed) {
        this.$$this$PlanSelectionBlock = columnScope;
        this.$subscription = onlyOptimalSubscription;
        this.$selectedState = selectedState;
        this.$expandedState = expandedState;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Integer) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // The runtime's changed argument is dropped. The stored flags, with bit 0 set, go through
        // updateChangedFlags before PlanSelectionBlock is called again.
        LitresSubscriptionLandingOptimalPlanBlockKt.PlanSelectionBlock(this.$$this$PlanSelectionBlock, this.$subscription, this.$selectedState, this.$expandedState, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
    }
}
