package ru.calvovel.android.reviews.ui.compose.reply

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import ru.calvovel.android.reviews.ui.compose.ReviewType

/**
 * Coroutine body that sends the like reaction and, if the server returns
 * the updated review, applies it to the UI state while holding the review lock.
 */
internal class WriteReplyForCommentViewModelLikeReviewClosure(
    private val reviewId: Long,
    private val reviewType: ReviewType,
    private val viewModel: WriteReplyForCommentViewModel,
    private val isLikedByUser: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Holding the same lock as the dislike path keeps like and dislike responses from
        // interleaving.
        viewModel.mutex.withLock {
            // A null response means nothing is applied.
            viewModel.reviewLikeUseCase(isLikedByUser, reviewId)?.let { likeResponse ->
                viewModel.updateReviewReaction(reviewId, likeResponse, reviewType)
            }
        }
    }
}
