/*
 * Draws NewSubscriptionPlanItemView for a captured plan and enabled flag and leaves every other
 * parameter at its default. Unlike the other lambdas in this package, it reads the incoming int
 * flags, lets the Composer decide whether to run or skip the body, and brackets the call with
 * trace events while tracing is on.
 */
package subscription;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.subscription.ui.adapters.plans.compose.view.newlanding.NewSubscriptionPlanItemViewKt;
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanUiModel;

public final class PlanItemPreviewLambda implements Function2 {
    public final SubscriptionPlanUiModel $plan;
    public final boolean $enabled;

    public PlanItemPreviewLambda(SubscriptionPlanUiModel subscriptionPlanUiModel, boolean enabled) {
        this.$plan = subscriptionPlanUiModel;
        this.$enabled = enabled;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The first argument is false only when the low two bits equal 2, so flags 2 (binary 10)
        // give false, while flags 0, 1 or 3 give true; the low bit goes in as the second argument.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-803516360, intValue, -1, "ru.calvovel.android.subscription.ui.adapters.plans.compose.view.newlanding.NewSubscriptionPlansListView.<anonymous>.<anonymous>.<anonymous> (NewSubscriptionPlansListView.kt:33)");
            }
            // 61 is binary 111101, which sets bits 0, 2, 3, 4 and 5 for the modifier, selected,
            // padding, content and height positions that get null, false or 0 placeholders; bits 1
            // and 6 stay clear, so plan and enabled carry real values.
            NewSubscriptionPlanItemViewKt.NewSubscriptionPlanItemView_wNmHvu0(null, this.$plan, false, 0.0f, null, 0.0f, this.$enabled, composer, 0, 61);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When the Composer declines to execute, the group's content is skipped and nothing is
            // drawn for this item.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
