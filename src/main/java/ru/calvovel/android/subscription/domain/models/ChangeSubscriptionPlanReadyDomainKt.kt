/*
 * Maps the network response for a prepared plan change, and its mode enum, into domain models. The
 * price object is reduced to its amount.
 */
package ru.calvovel.android.subscription.domain.models

import ru.calvovel.android.network.foundation.models.user.subscription.PlanChangeModeDto
import ru.calvovel.android.network.foundation.models.user.subscription.PrepareSubscriptionPlanChangeData

internal fun PrepareSubscriptionPlanChangeData.toDomain(): ChangeSubscriptionPlanReadyDomain {
    return ChangeSubscriptionPlanReadyDomain(
        price = price.amount,
        effectiveDate = effectiveDate,
        operationToken = operationToken,
        mode = mode.toDomain(),
    )
}

internal fun PlanChangeModeDto.toDomain(): PlanChangeModeDomain {
    // This when has no else branch, so any new DTO value fails to compile until it is mapped here.
    return when(this) {
        PlanChangeModeDto.INSTANT -> PlanChangeModeDomain.INSTANT
        PlanChangeModeDto.DELAYED -> PlanChangeModeDomain.DELAYED
    }
}
