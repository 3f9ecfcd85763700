/*
 * Suspend block for a RemoveDislike action that calls dislikeReviewUseCase with true, where the
 * Dislike path passes false. A non-null result is applied through updateReviews, followed by
 * SetLikeDislikeActionHappenedResult.
 */
package ru.calvovel.android.bookcard.presentation.reviews.list

import kotlinx.coroutines.CoroutineScope

internal class ReviewViewModelHandleReviewActionClosure4(
    private val viewModel: ReviewViewModel,
    private val reviewAction: ReviewAction
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // reviewAction must be ReviewAction.ReviewActionWithId.RemoveDislike, or the cast throws;
        // a null result leaves state and events unchanged.
        viewModel.dislikeReviewUseCase.invoke(
            true,
            (reviewAction as ReviewAction.ReviewActionWithId.RemoveDislike).reviewId
        )?.also { reviewDomain ->
            viewModel.updateReviews(reviewDomain, (reviewAction as ReviewAction.ReviewActionWithId.RemoveDislike).reviewId)
            viewModel.shootEvent(SetLikeDislikeActionHappenedResult)
        }
    }
}
