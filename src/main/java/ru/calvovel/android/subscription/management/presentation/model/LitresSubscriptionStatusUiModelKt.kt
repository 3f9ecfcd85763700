/*
 * Builds the status model from the subscription foundation. It returns null when the end date or
 * the renewal price is missing. Otherwise the grace flag chooses Grace or Active, and both format
 * validTill with parseDateToSec and the given format.
 */
package ru.calvovel.android.subscription.management.presentation.model

import java.text.SimpleDateFormat

import ru.calvovel.android.core.utils.parseDateToSec
import ru.calvovel.android.subscription.litres.domain.model.LitresSubscriptionFoundation
import ru.calvovel.android.core.models.domain.SubscriptionPlanTypeDomain
import ru.calvovel.android.subscription.litres.presentation.model.SubscriptionPlanUiType

internal fun LitresSubscriptionFoundation.mapToUiModel(
    dateFormat: SimpleDateFormat
): LitresSubscriptionStatusUiModel? {
    if (validTill == null || prolongPrice == null) return null

    // A missing plan type falls back to OPTIMAL, so getUiModelFromDomain always gets a value.
    val subscriptionPlanType = subscriptionPlanType ?: SubscriptionPlanTypeDomain.OPTIMAL // Дефолтный тип

    // A null grace flag does not match true, so it produces Active.
    return if (isGracePeriodActive == true) {
        LitresSubscriptionStatusUiModel.Grace(
            validTill = dateFormat.format(parseDateToSec(validTill!!)),
            subscriptionPlanType = SubscriptionPlanUiType.getUiModelFromDomain(subscriptionPlanType),
        )
    } else {
        LitresSubscriptionStatusUiModel.Active(
            nextPaymentDate = dateFormat.format(parseDateToSec(validTill!!)),
            nextPaymentPrice = prolongPrice!!,
            subscriptionPlanType = SubscriptionPlanUiType.getUiModelFromDomain(subscriptionPlanType)
        )
    }
}
