/*
 * Request body that kotlinx.serialization encodes, carrying one integer rating under the key
 * "rating".
 */
package ru.calvovel.android.network.foundation.models.books.card

import kotlinx.serialization.Serializable

@Serializable
data class BookCardRateBookRequestBody(
    val rating: Int
)
