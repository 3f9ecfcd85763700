/*
 * Runs a dislike toggle for one review as a suspend lambda that takes a scope. The use case is
 * called with the current dislike flag, and any reactions it returns are passed to
 * updateReviewReaction along with the review's type.
 */
package ru.calvovel.android.sequence.ui.reviews

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import ru.calvovel.android.reviews.ui.compose.ReviewType

internal class SequenceReviewsViewModelDislikeReviewClosure(
    private val reviewId: Long,
    private val reviewType: ReviewType,
    private val model: SequenceReviewsViewModel,
    private val isDislikedByUser: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Reactions are applied one at a time
        model.mutex.withLock {
            val reviewReactionsDomain =
                model.reviewDislikeUseCase(
                    isDislikedByUser = isDislikedByUser,
                    reviewId = reviewId,
                )
            // A null result skips the update, so the reaction data already in the state stays as
            // it was.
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
