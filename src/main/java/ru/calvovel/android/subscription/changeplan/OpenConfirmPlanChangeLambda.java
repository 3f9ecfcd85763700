/*
 * Holds a target plan, an optional current plan and the view model. When invoked, it asks the view
 * model to open the confirm-plan-change screen for the target plan's tariff id, along with the
 * plan name resource id looked up from the target's subscription type.
 */
package ru.calvovel.android.subscription.changeplan;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.calvovel.android.subscription.litres.presentation.model.SubscriptionPlanUiType;
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanPeriodUiType;
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanUiModel;

public final class OpenConfirmPlanChangeLambda implements Function1
{
    public final SubscriptionPlanUiModel targetPlan;
    public final ChangeSubscriptionPlanViewModel viewModel;
    public final SubscriptionPlanUiModel currentPlan;

    public OpenConfirmPlanChangeLambda(ChangeSubscriptionPlanViewModel viewModel, SubscriptionPlanUiModel targetPlan, SubscriptionPlanUiModel currentPlan)
    {
        this.viewModel = viewModel;
        this.targetPlan = targetPlan;
        this.currentPlan = currentPlan;
    }

    @Override
    public final Object invoke(Object obj)
    {
        SubscriptionPlanUiModel selectedPlan = (SubscriptionPlanUiModel)obj;
        // The last argument is true only for a monthly-to-annual move. Current MONTHLY with target
        // ANNUAL gives true; current ANNUAL, target MONTHLY, or a null currentPlan gives false.
        viewModel.openConfirmSubscriptionPlanChangeScreen(targetPlan.getTariffId(), SubscriptionPlanUiType.Companion.getPlanNameResId(targetPlan.getSubscriptionType()), currentPlan != null ? currentPlan.getSubscriptionPeriodType() == SubscriptionPlanPeriodUiType.MONTHLY && targetPlan.getSubscriptionPeriodType() == SubscriptionPlanPeriodUiType.ANNUAL : false);
        return Unit.INSTANCE;
    }
}
