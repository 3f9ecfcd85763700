/*
 * Re-invokes SwitcherRowItem inside a captured RowScope, with two period types, a selection
 * callback and switcher colours, but no enabled flag. The callback is forwarded and never called
 * from here. Apart from the missing enabled argument, it mirrors PlansSwitcherRowEnabledLambda
 * field for field.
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

public final class PlansSwitcherRowLambda implements Function2 {
    public final NewSubscriptionPlansSwitcherColors $colors;
    public final Function1 $onSelect;
    public final SubscriptionPlanPeriodUiType $type;
    public final SubscriptionPlanPeriodUiType $typeSelected;
    public final RowScope $rowScope;
    public final int $changed;

    /**
     * As in the enabled variant, the first period type becomes $typeSelected and the second
     * becomes $type; because the two share a type, the compiler cannot catch a swap.
     */
    public PlansSwitcherRowLambda(RowScope rowScope, SubscriptionPlanPeriodUiType subscriptionPlanPeriodUiType, SubscriptionPlanPeriodUiType subscriptionPlanPeriodUiType2, Function1 function1, NewSubscriptionPlansSwitcherColors newSubscriptionPlansSwitcherColors, int changed) {
        this.$rowScope = rowScope;
        this.$typeSelected = subscriptionPlanPeriodUiType;
        this.$type = subscriptionPlanPeriodUiType2;
        this.$onSelect = function1;
        this.$colors = newSubscriptionPlansSwitcherColors;
        this.$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // SwitcherRowItem takes no enabled argument, so the composer comes right after the
        // colours.
        NewSubscriptionPlansSwitcherKt.SwitcherRowItem(this.$rowScope, this.$typeSelected, this.$type, this.$onSelect, this.$colors, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
