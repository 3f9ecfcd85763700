/*
 * Domain model for shortened-offer flow data, plus a mapper that copies the network DTO's two
 * fields across unchanged.
 */
package ru.calvovel.android.bookcard.domain.model

import ru.calvovel.android.network.foundation.models.user.subscription.ShortennedOfferFlowDto

public data class ShortennedOfferFlowDataDomain(
    val canShowShortennedOfferFlow: Boolean?,
    val planIds: List<Long>,
)

public fun ShortennedOfferFlowDto.toDomain(): ShortennedOfferFlowDataDomain =
    ShortennedOfferFlowDataDomain(
        canShowShortennedOfferFlow = canShowShortennedOfferFlow,
        planIds = planIds,
    )
