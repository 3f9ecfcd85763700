/*
 * Re-invokes NewSubscriptionPlansListView with a captured plan list and enabled flag, plus the
 * Composer passed to invoke.
 */
package subscription;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.subscription.ui.adapters.plans.compose.view.newlanding.NewSubscriptionPlansListViewKt;

public final class PlansListViewLambda implements Function2 {
    public final boolean $enabled;
    public final List $plans;
    public final int $changed;

    /**
     * The constructor takes changed first, while the target call takes the list and flag first and
     * the flags last; callers must follow the constructor's order.
     */
    public PlansListViewLambda(int changed, List list, boolean enabled) {
        this.$plans = list;
        this.$enabled = enabled;
        this.$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The plain List is forwarded without being copied or checked, so an empty or null list
        // reaches the target as it is.
        NewSubscriptionPlansListViewKt.NewSubscriptionPlansListView(this.$plans, this.$enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
