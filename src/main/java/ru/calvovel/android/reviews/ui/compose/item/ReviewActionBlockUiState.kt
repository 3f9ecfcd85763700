/*
 * Immutable state for a review's action block: like and dislike counts, current reaction,
 * ownership.
 */
package ru.calvovel.android.reviews.ui.compose.item

import ru.calvovel.android.core.models.review.UserReviewReaction

/**
 * As a data class, equality compares all four fields.
 */
data class ReviewActionBlockUiState(
    val likesCount: Int,
    val dislikesCount: Int,
    val reaction: UserReviewReaction,
    val isMine: Boolean,
)
