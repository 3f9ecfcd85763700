/*
 * Maps the network cumulative discount model to its domain model by copying the active flag, the
 * value and the start field unchanged.
 */
package ru.calvovel.android.subscription.core.data.mapper

import ru.calvovel.android.network.foundation.models.user.subscription.CumulativeDiscountPercentageData
import ru.calvovel.android.subscription.core.domain.model.CumulativeDiscountDomain

fun CumulativeDiscountPercentageData.toDomain(): CumulativeDiscountDomain {
    return CumulativeDiscountDomain(
        isActive = isActive,
        value = value,
        startAt = startAt
    )
}
