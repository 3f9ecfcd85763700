package ru.calvovel.android.reviews.ui.compose.reply

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import ru.calvovel.android.reviews.ui.compose.ReviewType

/**
 * Coroutine body that sends the dislike reaction and, if the server returns
 * the updated review, applies it to the UI state while holding the review lock.
 */
internal class WriteReplyForCommentViewModelDislikeReviewClosure(
    private val reviewId: Long,
    private val reviewType: ReviewType,
    private val viewModel: WriteReplyForCommentViewModel,
    private val isDislikedByUser: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The lock serializes this call with other reaction updates, so two quick taps cannot
        // apply their responses out of order or over each other.
        viewModel.mutex.withLock {
            // A null response leaves the state unchanged.
            viewModel.reviewDislikeUseCase(isDislikedByUser, reviewId)?.let { dislikeResponse ->
                viewModel.updateReviewReaction(reviewId, dislikeResponse, reviewType)
            }
        }
    }
}
