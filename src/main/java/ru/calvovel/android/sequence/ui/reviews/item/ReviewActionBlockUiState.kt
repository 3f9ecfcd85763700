/*
 * Holds the like and dislike counts and the user's reaction that drive the review action row.
 */
package ru.calvovel.android.sequence.ui.reviews.item

import ru.calvovel.android.core.models.review.UserReviewReaction

internal data class ReviewActionBlockUiState(
    val likesCount: Int,
    val dislikesCount: Int,
    val reaction: UserReviewReaction ,
    val isMine: Boolean,
)
