/*
 * Middle layer of the response, placing the offer data under a data key.
 */
package ru.calvovel.android.network.foundation.models.books.card

import kotlinx.serialization.Serializable

@Serializable
data class BookOffersPayloadFoundation(val data: BookOffersDataFoundation)
