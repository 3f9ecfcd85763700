/*
 * Re-invokes NewSubscriptionPlansLayout with a captured period type, plan list, extra-plan list
 * and enabled flag, passing the Composer given to invoke and flags derived from the captured
 * $changed.
 */
package subscription;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

import ru.calvovel.android.subscription.ui.adapters.plans.compose.view.newlanding.NewSubscriptionPlansLayoutKt;
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanPeriodUiType;

public final class PlansLayoutLambda implements Function2 {
    /**
     * Held as ImmutableList, which has no mutating methods, so this object cannot change either
     * list it holds.
     */
    public final ImmutableList $extraPlans;
    public final boolean $enabled;
    public final SubscriptionPlanPeriodUiType $periodType;
    public final ImmutableList $plans;
    public final int $changed;

    /**
     * The first list becomes $plans and the second becomes $extraPlans; both share one type, so
     * swapping them at a call site compiles but exchanges the two lists.
     */
    public PlansLayoutLambda(SubscriptionPlanPeriodUiType subscriptionPlanPeriodUiType, ImmutableList immutableList, ImmutableList immutableList2, boolean enabled, int changed) {
        this.$periodType = subscriptionPlanPeriodUiType;
        this.$plans = immutableList;
        this.$extraPlans = immutableList2;
        this.$enabled = enabled;
        this.$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The arguments go out in the same order the constructor takes them, with the adjusted
        // flags placed after the composer.
        NewSubscriptionPlansLayoutKt.NewSubscriptionPlansLayout(this.$periodType, this.$plans, this.$extraPlans, this.$enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
