/*
 * Runs a like toggle for one review as a suspend lambda that takes a scope. reviewLikeUseCase
 * receives the current like flag and the review id, and any reactions it returns go to
 * updateReviewReaction with the review type.
 */
package ru.calvovel.android.sequence.ui.reviews

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import ru.calvovel.android.reviews.ui.compose.ReviewType

internal class SequenceReviewsViewModelLikeReviewClosure(
    private val reviewId: Long,
    private val reviewType: ReviewType,
    private val model: SequenceReviewsViewModel,
    private val isLikedByUser: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Reactions are applied one at a time
        model.mutex.withLock {
            val reviewReactionsDomain =
                model.reviewLikeUseCase(
                    isLikedByUser = isLikedByUser,
                    reviewId = reviewId,
                )
            // When the use case yields null, the state is left as it was, and withLock still
            // releases the mutex.
            if (reviewReactionsDomain != null) {
                model.updateReviewReaction(
                    reviewId,
                    reviewReactionsDomain,
                    reviewType,
                )
            }
        }
    }
}
