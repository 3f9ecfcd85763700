/*
 * Request body that kotlinx.serialization encodes, holding one BookCardViewingDurationEnum value
 * as "action".
 */
package ru.calvovel.android.network.foundation.models.books.card

import kotlinx.serialization.Serializable

@Serializable
data class BookCardViewingDurationRequestBody(
    val action: BookCardViewingDurationEnum
)
