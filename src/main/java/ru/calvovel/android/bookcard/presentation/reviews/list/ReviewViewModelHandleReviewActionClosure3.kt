/*
 * Suspend block for a Like action that calls likeReviewUseCase with false and the review id. A
 * non-null result goes to updateReviews, and then SetLikeDislikeActionHappenedResult is sent.
 */
package ru.calvovel.android.bookcard.presentation.reviews.list

import kotlinx.coroutines.CoroutineScope

internal class ReviewViewModelHandleReviewActionClosure3(
    private val viewModel: ReviewViewModel,
    private val reviewAction: ReviewAction
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // reviewAction must be ReviewAction.ReviewActionWithId.Like, or the cast throws; when the
        // use case returns null, neither the update nor the event happens.
        viewModel.likeReviewUseCase.invoke(
            false,
            (reviewAction as ReviewAction.ReviewActionWithId.Like).reviewId
        )?.also { reviewDomain ->
            viewModel.updateReviews(reviewDomain, (reviewAction as ReviewAction.ReviewActionWithId.Like).reviewId)
            viewModel.shootEvent(SetLikeDislikeActionHappenedResult)
        }
    }
}
