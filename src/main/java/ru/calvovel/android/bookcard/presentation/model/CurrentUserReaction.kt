package ru.calvovel.android.bookcard.presentation.model

/** The current user's reaction to a quote, as the book card shows it. */
enum class CurrentUserReaction {
    LIKED,
    DISLIKED,
    NO_REACTION
}
