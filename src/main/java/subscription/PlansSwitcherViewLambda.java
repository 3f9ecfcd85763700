/*
 * Re-invokes NewSubscriptionPlansSwitcherView with the selected period, the list of periods, a
 * period-selection callback, colours and an enabled flag, all captured at construction. Invoke
 * forwards them with the Composer it receives and flags derived from $changed; the callback is
 * passed on and never called here.
 */
package subscription;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.subscription.ui.adapters.plans.compose.view.newlanding.NewSubscriptionPlansSwitcherColors;
import ru.calvovel.android.subscription.ui.adapters.plans.compose.view.newlanding.NewSubscriptionPlansSwitcherKt;
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanPeriodUiType;

public final class PlansSwitcherViewLambda implements Function2 {
    public final NewSubscriptionPlansSwitcherColors $colors;
    public final boolean $enabled;
    public final Function1 $onPeriodSelected;
    public final List $periods;
    public final SubscriptionPlanPeriodUiType $selectedPeriod;
    public final int $changed;

    /**
     * The selected period comes before the list of periods, and the arguments keep that same order
     * in the target call, so constructor and call line up one to one.
     */
    public PlansSwitcherViewLambda(SubscriptionPlanPeriodUiType subscriptionPlanPeriodUiType, List list, Function1 function1, NewSubscriptionPlansSwitcherColors newSubscriptionPlansSwitcherColors, boolean enabled, int changed) {
        this.$selectedPeriod = subscriptionPlanPeriodUiType;
        this.$periods = list;
        this.$onPeriodSelected = function1;
        this.$colors = newSubscriptionPlansSwitcherColors;
        this.$enabled = enabled;
        this.$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The low bit is forced into the captured flags, e.g. 8 becomes 9, before
        // updateChangedFlags adjusts them.
        NewSubscriptionPlansSwitcherKt.NewSubscriptionPlansSwitcherView(this.$selectedPeriod, this.$periods, this.$onPeriodSelected, this.$colors, this.$enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
