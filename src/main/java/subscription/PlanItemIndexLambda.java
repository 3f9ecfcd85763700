/*
 * Re-invokes PlanItemIndex with the enabled flag and index captured at construction, using the
 * Composer supplied to invoke.
 */
package subscription;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.subscription.ui.adapters.plans.compose.view.newlanding.NewSubscriptionPlanItemViewKt;

public final class PlanItemIndexLambda implements Function2 {
    public final boolean enabled;
    public final int index;
    public final int changed;

    public PlanItemIndexLambda(boolean enabled, int index, int changed) {
        this.enabled = enabled;
        this.index = index;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Example: a captured changed of 4 becomes 4 | 1 = 5 before updateChangedFlags; an odd
        // value such as 5 is left as it is by the OR.
        NewSubscriptionPlanItemViewKt.PlanItemIndex(this.enabled, this.index, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
