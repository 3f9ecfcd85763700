package ru.calvovel.android.network.foundation.models.quotes

import kotlinx.serialization.Serializable

/** A quote's ratings after the user liked, disliked or took the reaction back. */
@Serializable
data class RatedQuote(
    val likes: Int = 0,
    val dislikes: Int = 0,
)
