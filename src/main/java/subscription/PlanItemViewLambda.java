/*
 * Repeats a call to NewSubscriptionPlanItemView_wNmHvu0 using all nine values captured at
 * construction, including the caller's own defaults mask. Unlike the preview lambda, it passes the
 * real modifier, padding, content and height instead of placeholders, so the item is drawn with
 * exactly the arguments of the call it stands in for.
 */
package subscription;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.subscription.ui.adapters.plans.compose.view.newlanding.NewSubscriptionPlanItemViewKt;
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanUiModel;

public final class PlanItemViewLambda implements Function2 {
    public final Function2 content;
    public final boolean enabled;
    public final float height;
    public final Modifier modifier;
    public final float padding;
    public final SubscriptionPlanUiModel plan;
    public final boolean selected;
    public final int changed;
    /**
     * Mask of parameters that take their default values; unlike changed, it is forwarded untouched
     * so that defaulted arguments stay defaulted on each invocation.
     */
    public final int defaults;

    /**
     * The parameter order matches the order of the target call, with changed and defaults last;
     * selected and enabled are both booleans, so swapping them would still compile.
     */
    public PlanItemViewLambda(Modifier modifier, SubscriptionPlanUiModel subscriptionPlanUiModel, boolean selected, float padding, Function2 content, float height, boolean enabled, int changed, int defaults) {
        this.modifier = modifier;
        this.plan = subscriptionPlanUiModel;
        this.selected = selected;
        this.padding = padding;
        this.content = content;
        this.height = height;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The low bit is forced on whatever changed already holds, and the adjusted value is
        // computed before the call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        NewSubscriptionPlanItemViewKt.NewSubscriptionPlanItemView_wNmHvu0(this.modifier, this.plan, this.selected, this.padding, this.content, this.height, this.enabled, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
