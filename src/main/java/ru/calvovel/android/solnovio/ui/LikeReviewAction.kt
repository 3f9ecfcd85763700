/*
 * Sends one review's like toggle through the use case under loadMutex and applies a non-null
 * returned header to that review's reaction.
 */
package ru.calvovel.android.solnovio.ui

import kotlinx.coroutines.sync.withLock
import ru.calvovel.android.reviews.ui.compose.ReviewType

suspend fun SolnoVioViewModel.likeReviewAction(
    reviewId: Long,
    isLikedByUser: Boolean,
    reviewType: ReviewType,
) {
    // Same lock as the dislike action, so their updates never interleave.
    loadMutex.withLock {
        val reviewHeader =
            reviewLikeUseCase.invoke(isLikedByUser, reviewId)
        reviewHeader?.let { updateReviewReaction(reviewId, it, reviewType) }
    }
}
