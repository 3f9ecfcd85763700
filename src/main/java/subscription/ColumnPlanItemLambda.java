/*
 * Re-runs the PlanItemColumnContent composable with the column scope, plan and selection flag
 * captured when the object was built. Each call to invoke forwards those fields unchanged,
 * together with the Composer it receives and a flags value derived from the captured $changed; the
 * fields are final, so repeated calls pass identical values.
 */
package subscription;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.subscription.ui.adapters.plans.compose.view.newlanding.NewSubscriptionPlanItemViewKt;
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanUiModel;

public final class ColumnPlanItemLambda implements Function2 {
    public final ColumnScope $columnScope;
    public final SubscriptionPlanUiModel $plan;
    public final boolean $selected;
    /**
     * Change flags from the original call; invoke ORs in 1 to set the lowest bit, then passes the
     * result through updateChangedFlags rather than forwarding it as is.
     */
    public final int $changed;

    public ColumnPlanItemLambda(ColumnScope columnScope, SubscriptionPlanUiModel subscriptionPlanUiModel, boolean selected, int changed) {
        this.$columnScope = columnScope;
        this.$plan = subscriptionPlanUiModel;
        this.$selected = selected;
        this.$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The int second argument is read and thrown away here; the flags handed on come only from
        // the captured $changed.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        NewSubscriptionPlanItemViewKt.PlanItemColumnContent(this.$columnScope, this.$plan, this.$selected, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
