/*
 * Runs as a suspend lambda that dislikes one review, passing isDislikedByUser = false, and stores
 * the returned review in the view model.
 */
package ru.calvovel.android.bookcard.presentation

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.bookcard.presentation.model.BookAction

internal class BookCardViewModelHandleReviewActionsClosure(
    private val viewModel: BookCardViewModel,
    private val action: BookAction.ReviewAction
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only a Dislike action fits here; any other ReviewAction makes the cast throw.
        val reviewId = (action as BookAction.ReviewAction.Dislike).reviewId
        val updatedReview = viewModel.reviewDislikeUseCase(isDislikedByUser = false, reviewId)
        // A null result leaves the reviews untouched.
        if (updatedReview != null) {
            viewModel.updateReviews(updatedReview)
        }
    }
}
