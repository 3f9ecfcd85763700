package ru.calvovel.android.core.models.review

/** The current user's reaction to a review or a reply. */
enum class UserReviewReaction {
    LIKED,
    DISLIKED,
    NEUTRAL
}
