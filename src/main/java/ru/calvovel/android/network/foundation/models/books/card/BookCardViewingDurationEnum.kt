package ru.calvovel.android.network.foundation.models.books.card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** How long the user has looked at a book card, reported at 2, 8 and 30 seconds. */
@Serializable
enum class BookCardViewingDurationEnum {
    @SerialName("view_card_2_seconds")
    SECONDS_2,

    @SerialName("view_card_8_seconds")
    SECONDS_8,

    @SerialName("view_card_30_seconds")
    SECONDS_30,
}
