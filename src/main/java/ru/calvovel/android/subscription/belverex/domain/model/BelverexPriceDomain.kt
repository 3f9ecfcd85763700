/*
 * Serializable price made of a Float amount and its currency as a string.
 */
package ru.calvovel.android.subscription.belverex.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class BelverexPriceDomain(
    val amount: Float,
    val currency: String
)
