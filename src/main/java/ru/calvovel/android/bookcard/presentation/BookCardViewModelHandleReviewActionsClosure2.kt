/*
 * Runs as a suspend lambda that removes a review dislike, calling reviewDislikeUseCase with
 * isDislikedByUser = true, then stores the returned review.
 */
package ru.calvovel.android.bookcard.presentation

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.bookcard.presentation.model.BookAction

internal class BookCardViewModelHandleReviewActionsClosure2(
    private val viewModel: BookCardViewModel,
    private val action: BookAction.ReviewAction
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only a RemoveDislike action fits here; any other ReviewAction makes the cast throw.
        val reviewId = (action as BookAction.ReviewAction.RemoveDislike).reviewId
        val updatedReview = viewModel.reviewDislikeUseCase(isDislikedByUser = true, reviewId)
        // A null result leaves the reviews untouched.
        if (updatedReview != null) {
            viewModel.updateReviews(updatedReview)
        }
    }
}
