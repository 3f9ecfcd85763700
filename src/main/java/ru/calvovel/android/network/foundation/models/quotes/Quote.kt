package ru.calvovel.android.network.foundation.models.quotes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A quote from an art with its ratings and the current user's reaction to it. */
@Serializable
data class Quote(
    val id: String,
    @SerialName("text") val quoteText: String,
    val likes: Int = 0,
    val dislikes: Int = 0,
    @SerialName("user_url") val userUrl: String,
    @SerialName("user_reaction") val userReaction: UserReaction = UserReaction.NO_REACTION,
)
