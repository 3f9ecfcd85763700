package ru.calvovel.android.reviews.ui.compose.reply

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.reviews.ui.compose.ReviewType

/**
 * Coroutine body that updates the "can text expand" flag of a review in the
 * current reply screen state, if the data state is shown.
 */
internal class WriteReplyForCommentViewModelHandleCanTextExpandInReviewClosure(
    private val reviewId: Long,
    private val reviewType: ReviewType,
    private val viewModel: WriteReplyForCommentViewModel,
    private val canTextExpand: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val currentState = viewModel.mutableUiState.value
        // Outside the data state (loading or error) the flag change is dropped, since there is no
        // review to update.
        if (currentState is WriteReplyForCommentUiState.WriteReplyForCommentData) {
            val updatedReviewUiState = viewModel.baseHandleCanTextExpandInReview(
                currentState.reviewUiState,
                reviewId,
                canTextExpand,
                reviewType,
            )
            // Only the review part is replaced; reply text, position and button availability are
            // kept as they are.
            val newState = currentState.copy(reviewUiState = updatedReviewUiState)
            // Reads and emits without a lock, so an update emitted between these two lines would
            // be overwritten.
            viewModel.mutableUiState.emit(newState)
        }
    }
}
