/*
 * Converts a user's reaction between the presentation enum and the network enum, in both
 * directions.
 */
package ru.calvovel.android.bookcard.ext

import ru.calvovel.android.bookcard.presentation.model.CurrentUserReaction
import ru.calvovel.android.network.foundation.models.quotes.UserReaction

/**
 * Each value has exactly one counterpart, so converting here and back with toPresentationModel
 * returns the starting value.
 */
fun CurrentUserReaction.toDomainModel(): UserReaction {
    return when (this) {
        CurrentUserReaction.LIKED -> UserReaction.LIKE
        CurrentUserReaction.DISLIKED -> UserReaction.DISLIKE
        CurrentUserReaction.NO_REACTION -> UserReaction.NO_REACTION
    }
}

fun UserReaction.toPresentationModel(): CurrentUserReaction {
    return when (this) {
        UserReaction.LIKE -> CurrentUserReaction.LIKED
        UserReaction.DISLIKE -> CurrentUserReaction.DISLIKED
        UserReaction.NO_REACTION -> CurrentUserReaction.NO_REACTION
    }
}
