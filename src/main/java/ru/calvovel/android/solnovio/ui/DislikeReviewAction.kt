/*
 * Sends one review's dislike toggle through the use case under loadMutex, then applies the
 * returned header to that review's reaction.
 */
package ru.calvovel.android.solnovio.ui

import kotlinx.coroutines.sync.withLock
import ru.calvovel.android.reviews.ui.compose.ReviewType

suspend fun SolnoVioViewModel.dislikeReviewAction(
    reviewId: Long,
    isDislikedByUser: Boolean,
    reviewType: ReviewType,
) {
    loadMutex.withLock {
        val reviewHeader =
            reviewDislikeUseCase.invoke(isDislikedByUser, reviewId)
        // A null header leaves state untouched.
        reviewHeader?.let { updateReviewReaction(reviewId, it, reviewType) }
    }
}
