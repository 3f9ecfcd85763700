/*
 * Wraps a FourthBookOfferDto under the JSON key data, unwrapping that single nested object.
 */
package ru.calvovel.android.network.foundation.models.offers

import kotlinx.serialization.Serializable

@Serializable
data class FourthBookOfferPayload(
    val data: FourthBookOfferDto
)
