/*
 * Wraps the subscription DTO under a serialized "data" key.
 */
package ru.calvovel.android.network.foundation.models.user.subscription

import kotlinx.serialization.Serializable

@Serializable
data class ShortennedOfferFlowPayload(
    val data: ShortennedOfferFlowDto,
)
