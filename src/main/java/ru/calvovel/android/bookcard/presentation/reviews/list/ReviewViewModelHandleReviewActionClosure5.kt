/*
 * Suspend block for a RemoveLike action that calls likeReviewUseCase with true, where the Like
 * path passes false. A non-null result is applied through updateReviews, followed by
 * SetLikeDislikeActionHappenedResult.
 */
package ru.calvovel.android.bookcard.presentation.reviews.list

import kotlinx.coroutines.CoroutineScope

internal class ReviewViewModelHandleReviewActionClosure5(
    private val viewModel: ReviewViewModel,
    private val reviewAction: ReviewAction
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // reviewAction must be ReviewAction.ReviewActionWithId.RemoveLike, or the cast throws; a
        // null result means no review update and no event.
        viewModel.likeReviewUseCase.invoke(
            true,
            (reviewAction as ReviewAction.ReviewActionWithId.RemoveLike).reviewId
        )?.also { reviewDomain ->
            viewModel.updateReviews(reviewDomain, (reviewAction as ReviewAction.ReviewActionWithId.RemoveLike).reviewId)
            viewModel.shootEvent(SetLikeDislikeActionHappenedResult)
        }
    }
}
