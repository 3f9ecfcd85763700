/*
 * Models subscription status as Active or Grace and builds it from two domain sources. The Litres
 * mapper yields null when required fields are absent, while the Belverex mapper always yields a
 * status. Both choose Grace when the source's grace flag is set and Active otherwise, formatting
 * dates through the caller's SimpleDateFormat.
 */
package ru.calvovel.android.subscription.common.presentation.model

import ru.calvovel.android.subscription.litres.presentation.model.SubscriptionPlanUiType
import java.text.SimpleDateFormat
import ru.calvovel.android.core.models.domain.SubscriptionPlanTypeDomain
import ru.calvovel.android.core.utils.parseDateToSec
import ru.calvovel.android.subscription.belverex.domain.model.BelverexDetailedInfoDomain
import ru.calvovel.android.subscription.litres.domain.model.LitresSubscriptionDomain
import ru.calvovel.android.subscription.litres.domain.model.isPending

/**
 * validTill and the plan type live on the parent, so callers can read them without matching on the
 * subtype.
 */
sealed class SubscriptionStatusUiModel(
    open val validTill: String,
    open val subscriptionPlanType: SubscriptionPlanUiType?,
) {

    companion object {

        /**
         * Each stub getter builds a new sample object on every access.
         */
        val subscriptionStatusUiModelActiveStub get() = Active(
            nextPaymentDate = "10 августа 2024",
            nextPaymentPrice = 100f,
            subscriptionPlanType = SubscriptionPlanUiType.subscriptionMaxStub,
            renewPlanType = SubscriptionPlanUiType.subscriptionMaxStub,
        )

        val subscriptionStatusUiModelGraceStub get() = Grace(
            validTill = "10 августа 2024",
            subscriptionPlanType = SubscriptionPlanUiType.subscriptionBaseStub
        )

    }

    /**
     * Active passes nextPaymentDate to the parent as validTill, so both properties read the same
     * string.
     */
    data class Active(
        val nextPaymentDate: String,
        val nextPaymentPrice: Float,
        override val subscriptionPlanType: SubscriptionPlanUiType?,
        val renewPlanType: SubscriptionPlanUiType?,
    ) : SubscriptionStatusUiModel(nextPaymentDate, subscriptionPlanType)

    data class Grace(
        override val validTill: String,
        override val subscriptionPlanType: SubscriptionPlanUiType?,
    ) : SubscriptionStatusUiModel(validTill, subscriptionPlanType)
}

fun LitresSubscriptionDomain.mapToUiModel(dateFormat: SimpleDateFormat): SubscriptionStatusUiModel? {
    // A missing validTill or prolongPrice makes the whole status null rather than partially
    // filled.
    val validTill = this.validTill ?: return null
    val prolongPrice = this.prolongPrice ?: return null
    // A null plan or renew plan falls back to OPTIMAL before it is mapped.
    val plan = this.subscriptionPlanType ?: SubscriptionPlanTypeDomain.OPTIMAL
    val renewPlan = this.renewPlanType ?: SubscriptionPlanTypeDomain.OPTIMAL

    return when {
        // Only an explicit true enters Grace; null or false falls through to Active.
        this.isGracePeriodActive == true -> {
            val date = dateFormat.format(validTill.parseDateToSec())
            // While a plan change is pending, Grace shows the renew plan. For example, plan A with
            // a pending change to B shows B, and with no pending change it shows A.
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
            // Active carries both the current plan and the renew plan, so a scheduled change can
            // be shown next to the upcoming payment.
            SubscriptionStatusUiModel.Active(
                nextPaymentDate = dateFormat.format(validTill.parseDateToSec()),
                nextPaymentPrice = prolongPrice,
                subscriptionPlanType = SubscriptionPlanUiType.getUiModelFromDomain(plan),
                renewPlanType = SubscriptionPlanUiType.getUiModelFromDomain(renewPlan)
            )
        }
    }
}

/**
 * The Belverex data carries no plan types, so both variants get null plans here.
 */
fun BelverexDetailedInfoDomain.mapToUiModel(dateFormat: SimpleDateFormat): SubscriptionStatusUiModel =
    if (gracePeriod.isActive) {
        SubscriptionStatusUiModel.Grace(
            validTill = renew.date,
            subscriptionPlanType = null
        )
    } else {
        // The next payment date and price both come from the renew block.
        SubscriptionStatusUiModel.Active(
            nextPaymentDate = dateFormat.format(renew.date.parseDateToSec()),
            nextPaymentPrice = renew.price.amount,
            subscriptionPlanType = null,
            renewPlanType = null
        )
    }
