/*
 * Calls IncludedInYourSubscriptionBlock again with the plan type, selection flag and click
 * callback captured at construction, exposed as a Function2 taking a composer and a changed mask.
 */
package ru.calvovel.android.subscription.management.presentation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.subscription.litres.presentation.model.SubscriptionPlanUiType;

public final class IncludedInSubscriptionBlockLambda implements Function2 {
    public final SubscriptionPlanUiType plan;
    public final boolean isSelected;
    public final Function0 onClick;
    /**
     * The changed mask captured at construction; it takes the place of the mask passed to invoke.
     */
    public final int changed;

    public IncludedInSubscriptionBlockLambda(SubscriptionPlanUiType plan, boolean isSelected, Function0 onClick, int changed) {
        this.plan = plan;
        this.isSelected = isSelected;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Setting bit 0 before updateChangedFlags marks the call as forced, so the block is
        // composed again instead of being skipped.
        LitresSubscriptionBonusBlocksKt.IncludedInYourSubscriptionBlock(this.plan, this.isSelected, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
