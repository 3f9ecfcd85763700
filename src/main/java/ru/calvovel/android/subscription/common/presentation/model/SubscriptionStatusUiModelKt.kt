/*
 * Maps Litres and Belverex subscription domain data to a SubscriptionStatusUiModel, choosing Grace
 * or Active from each source's grace-period flag and formatting dates with the caller's
 * SimpleDateFormat.
 */
@file:JvmName("SubscriptionStatusUiModelKt")

package ru.calvovel.android.subscription.common.presentation.model

import java.text.SimpleDateFormat
import ru.calvovel.android.core.models.domain.SubscriptionPlanTypeDomain
import ru.calvovel.android.core.utils.parseDateToSec
import ru.calvovel.android.subscription.belverex.domain.model.BelverexDetailedInfoDomain
import ru.calvovel.android.subscription.litres.domain.model.LitresSubscriptionDomain
import ru.calvovel.android.subscription.litres.presentation.model.SubscriptionPlanUiType

fun LitresSubscriptionDomain.mapToUiModel(
    dateFormat: SimpleDateFormat
): SubscriptionStatusUiModel? {
    // Copied into locals so the null checks below smart-cast these properties to non-null types.
    val validTill = this.validTill
    val prolongPrice = this.prolongPrice

    // Returns null when either the expiry date or the renewal price is missing, even if a grace
    // period is active.
    return if (validTill != null && prolongPrice != null) {
        val subscriptionPlan = this.subscriptionPlanType
            ?: SubscriptionPlanTypeDomain.OPTIMAL

        // A null flag counts as not in grace, so the Active branch is taken.
        if (this.isGracePeriodActive == true) {
            SubscriptionStatusUiModel.Grace(
                validTill = dateFormat.format(parseDateToSec(validTill)),
                subscriptionPlanType = SubscriptionPlanUiType.getUiModelFromDomain(subscriptionPlan)
            )
        } else {
            SubscriptionStatusUiModel.Active(
                nextPaymentPrice = prolongPrice,
                nextPaymentDate = dateFormat.format(parseDateToSec(validTill)),
                subscriptionPlanType = SubscriptionPlanUiType.getUiModelFromDomain(subscriptionPlan)
            )
        }
    } else {
        null
    }
}

/**
 * Never returns null, and the plan type is always null for this source, unlike the Litres mapping,
 * which falls back to OPTIMAL.
 */
fun BelverexDetailedInfoDomain.mapToUiModel(
    dateFormat: SimpleDateFormat
): SubscriptionStatusUiModel =
    if (gracePeriod.isActive) {
        SubscriptionStatusUiModel.Grace(
            validTill = renew.date,
            subscriptionPlanType = null
        )
    } else {
        SubscriptionStatusUiModel.Active(
            nextPaymentPrice = renew.price.amount,
            nextPaymentDate = dateFormat.format(parseDateToSec(renew.date)),
            subscriptionPlanType = null
        )
    }
