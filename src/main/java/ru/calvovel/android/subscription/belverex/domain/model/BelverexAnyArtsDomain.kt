/*
 * Serializable maximum price plus optional amount, which defaults to null.
 */
package ru.calvovel.android.subscription.belverex.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class BelverexAnyArtsDomain(
    val maxPrice: BelverexPriceDomain,
    val amount: Int? = null,
)
