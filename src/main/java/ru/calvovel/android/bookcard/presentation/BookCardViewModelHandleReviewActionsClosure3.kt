/*
 * Runs as a suspend lambda that likes one review, passing isLikedByUser = false to
 * reviewLikeUseCase, and stores the returned review in the view model.
 */
package ru.calvovel.android.bookcard.presentation

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.bookcard.presentation.model.BookAction

internal class BookCardViewModelHandleReviewActionsClosure3(
    private val viewModel: BookCardViewModel,
    private val action: BookAction.ReviewAction
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only a Like action fits here; any other ReviewAction makes the cast throw.
        val reviewId = (action as BookAction.ReviewAction.Like).reviewId
        val updatedReview = viewModel.reviewLikeUseCase(isLikedByUser = false, reviewId)
        // A null result leaves the reviews untouched.
        if (updatedReview != null) {
            viewModel.updateReviews(updatedReview)
        }
    }
}
