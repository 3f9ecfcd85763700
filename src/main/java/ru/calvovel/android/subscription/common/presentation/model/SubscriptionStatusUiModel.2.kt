package ru.calvovel.android.subscription.common.presentation.model

import java.text.SimpleDateFormat

import ru.calvovel.android.core.models.domain.SubscriptionPlanTypeDomain
import ru.calvovel.android.core.utils.parseDateToSec
import ru.calvovel.android.subscription.belverex.domain.model.BelverexDetailedInfoDomain
import ru.calvovel.android.subscription.litres.domain.model.LitresSubscriptionDomain
import ru.calvovel.android.subscription.litres.domain.model.isPending
import ru.calvovel.android.subscription.litres.presentation.model.SubscriptionPlanUiType

/**
 * Returns null when either the expiry date or the prolong price is missing, so no status is shown
 * without both; missing plan types fall back to OPTIMAL.
 */
fun LitresSubscriptionDomain.mapToUiModel(dateFormat: SimpleDateFormat): SubscriptionStatusUiModel? {
    val validTill = this.validTill ?: return null
    val prolongPrice = this.prolongPrice ?: return null
    val plan = this.subscriptionPlanType ?: SubscriptionPlanTypeDomain.OPTIMAL
    val renewPlan = this.renewPlanType ?: SubscriptionPlanTypeDomain.OPTIMAL

    return when {
        // Only an explicit true selects Grace; a null grace flag is treated like an inactive one
        // and yields Active.
        this.isGracePeriodActive == true -> {
            val date = dateFormat.format(validTill.parseDateToSec())
            // While a plan change is pending, grace shows the plan it will renew into rather than
            // the current one.
            val billablePlan = SubscriptionPlanUiType.getUiModelFromDomain(
                if (this.changeSubscriptionPlanStatus.isPending()) {
                    renewPlan
                } else {
                    plan
                }
            )
            SubscriptionStatusUiModel.Grace(date, billablePlan)
        }

        else -> {
            SubscriptionStatusUiModel.Active(
                date = dateFormat.format(validTill.parseDateToSec()),
                price = prolongPrice,
                planType = SubscriptionPlanUiType.getUiModelFromDomain(plan),
                billablePlan = SubscriptionPlanUiType.getUiModelFromDomain(renewPlan)
            )
        }
    }
}

/**
 * Unlike the Litres mapping, this one never returns null and carries no plan types.
 */
fun BelverexDetailedInfoDomain.mapToUiModel(dateFormat: SimpleDateFormat): SubscriptionStatusUiModel =
    if (gracePeriod.isActive) {
        // The grace date is passed through as received, without going through dateFormat like the
        // Active date.
        SubscriptionStatusUiModel.Grace(
            date = renew.date,
            billablePlan = null
        )
    } else {
        SubscriptionStatusUiModel.Active(
            date = dateFormat.format(renew.date.parseDateToSec()),
            price = renew.price.amount,
            planType = null,
            billablePlan = null
        )
    }
