/*
 * Suspend block for a Dislike action that calls dislikeReviewUseCase with false and the review id.
 * On a non-null result it passes that result to updateReviews and then sends
 * SetLikeDislikeActionHappenedResult.
 */
package ru.calvovel.android.bookcard.presentation.reviews.list

import kotlinx.coroutines.CoroutineScope

internal class ReviewViewModelHandleReviewActionClosure(
    private val viewModel: ReviewViewModel,
    private val reviewAction: ReviewAction
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // reviewAction must be ReviewAction.ReviewActionWithId.Dislike, or the cast throws; a null
        // result skips both the update and the event.
        viewModel.dislikeReviewUseCase.invoke(
            false,
            (reviewAction as ReviewAction.ReviewActionWithId.Dislike).reviewId
        )?.also { reviewDomain ->
            viewModel.updateReviews(reviewDomain, (reviewAction as ReviewAction.ReviewActionWithId.Dislike).reviewId)
            // The event is sent only after updateReviews has returned.
            viewModel.shootEvent(SetLikeDislikeActionHappenedResult)
        }
    }
}
