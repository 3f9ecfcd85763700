/*
 * Re-invokes SwitcherRowEnabledItem inside a captured RowScope, passing two period types, a
 * selection callback, switcher colours and an enabled flag. The callback $onSelect is only held
 * and passed on, because invoke never calls it. The row scope is required so that the target runs
 * as a child of the same Row the original call was made from.
 */
package subscription;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.subscription.ui.adapters.plans.compose.view.newlanding.NewSubscriptionPlansSwitcherColors;
import ru.calvovel.android.subscription.ui.adapters.plans.compose.view.newlanding.NewSubscriptionPlansSwitcherKt;
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanPeriodUiType;

public final class PlansSwitcherRowEnabledLambda implements Function2 {
    public final NewSubscriptionPlansSwitcherColors $colors;
    public final boolean $enabled;
    public final Function1 $onSelect;
    public final SubscriptionPlanPeriodUiType $type;
    public final SubscriptionPlanPeriodUiType $typeSelected;
    public final RowScope $rowScope;
    public final int $changed;

    /**
     * Order matters: the first period type is stored as $typeSelected and the second as $type;
     * both share a class, so a swap compiles silently but exchanges their roles.
     */
    public PlansSwitcherRowEnabledLambda(RowScope rowScope, SubscriptionPlanPeriodUiType subscriptionPlanPeriodUiType, SubscriptionPlanPeriodUiType subscriptionPlanPeriodUiType2, Function1 function1, NewSubscriptionPlansSwitcherColors newSubscriptionPlansSwitcherColors, boolean enabled, int changed) {
        this.$rowScope = rowScope;
        this.$typeSelected = subscriptionPlanPeriodUiType;
        this.$type = subscriptionPlanPeriodUiType2;
        this.$onSelect = function1;
        this.$colors = newSubscriptionPlansSwitcherColors;
        this.$enabled = enabled;
        this.$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // This call differs from the one in PlansSwitcherRowLambda only in that it forwards
        // $enabled just before the composer.
        NewSubscriptionPlansSwitcherKt.SwitcherRowEnabledItem(this.$rowScope, this.$typeSelected, this.$type, this.$onSelect, this.$colors, this.$enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
