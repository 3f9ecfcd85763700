package ru.calvovel.android.network.foundation.models.books.card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of a gift request: the offer that the gift is taken by, or null when no offer applies.
 */
@Serializable
data class GetTalleZaRequestBody(
    @SerialName("offer_id")
    val offerId: Long?
)
