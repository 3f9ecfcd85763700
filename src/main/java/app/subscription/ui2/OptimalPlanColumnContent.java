/*
 * Keeps the ColumnScope and the arguments of a ButtonBlock call so that call can be repeated
 * during recomposition. The scope is stored like any other argument and passed back as the first
 * argument, ahead of the others.
 */
package app.subscription.ui2;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.subscription.ui.compose.blocks.LitresSubscriptionLandingOptimalPlanBlockKt;
import ru.calvovel.android.subscription.ui.compose.blocks.LitresSubscriptionLandingTopItemUiState;

/* Restart lambda: recomposes ButtonBlock with the captured arguments. */
public final class OptimalPlanColumnContent implements Function2 {
    /**
     * This is the scope from the original call; a re-run uses this same scope, not a new one.
     */
    public final ColumnScope $$this$ButtonBlock;
    public final int $$changed;
    public final boolean $isEnabled;
    public final boolean $isSelected;
    public final LitresSubscriptionLandingTopItemUiState.OnlyOptimalSubscription $subscription;

    public OptimalPlanColumnContent(ColumnScope columnScope, LitresSubscriptionLandingTopItemUiState.OnlyOptimalSubscription onlyOptimalSubscription, boolean isSelected, boolean isEnabled, int changed) {
        this.$$this$ButtonBlock = columnScope;
        this.$subscription = onlyOptimalSubscription;
        this.$isSelected = isSelected;
        this.$isEnabled = isEnabled;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // Function2 bridge. The cast throws on a non-Composer first argument, and the unboxing
        // throws on a null or non-Integer second argument. Unit.INSTANCE is the required return
        // value.
        invoke((Composer) composer, ((Integer) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Forces bit 0 into the captured flags and normalises them through updateChangedFlags.
        // isSelected and isEnabled keep the values they had when this instance was built.
        LitresSubscriptionLandingOptimalPlanBlockKt.ButtonBlock(this.$$this$ButtonBlock, this.$subscription, this.$isSelected, this.$isEnabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
    }
}
