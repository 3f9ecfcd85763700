/*
 * Holds one ReviewAction and, when invoked as a coroutine body, routes it to a single call on the
 * model, its book card dependency provider or its navigator. Like and dislike branches share one
 * use case per reaction, switched by a boolean flag, and refresh the review list only when that
 * use case returns a non-null value.
 */
package ru.calvovel.android.bookcard.presentation.reviews.comment

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.bookcard.presentation.reviews.list.ReviewAction

/**
 * Runs one review action against the model as a suspend block; each branch delegates to the model,
 * the book card's dialogs or the navigator.
 */
internal class WriteCommentViewModelAcceptClosure1x1(
    private val action: ReviewAction,
    private val model: WriteCommentViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (action) {
            is ReviewAction.ReviewActionWithId.Dislike -> {
                // The flag is false here and true in RemoveDislike, so one use case both sets and
                // removes a dislike.
                val dislike = model.dislikeReviewUseCase(false, action.reviewId)

                // A null result skips updateReviews, leaving the shown reviews unchanged.
                dislike?.let {
                    model.updateReviews(it, action.reviewId)
                }
            }

            is ReviewAction.ReviewActionWithId.Like -> {
                // Mirrors the dislike branch: false sets a like, while RemoveLike passes true.
                val like = model.likeReviewUseCase(false, action.reviewId)
                like?.let {
                    model.updateReviews(it, action.reviewId)
                }
            }

            is ReviewAction.ReviewActionWithId.ExpandComment -> {
                model.expandComment(action.reviewId)
            }

            is ReviewAction.ReviewActionWithId.ExpandReview -> {
                model.expandReview(action.reviewId)
            }

            is ReviewAction.ReviewActionWithId.ReplyToComment -> {
                // ReplyToComment and WriteComment both go through onReplyClick with the same
                // review id.
                model.onReplyClick(action.reviewId)
            }

            is ReviewAction.ReviewActionWithId.ShowMoreComments -> {
                model.onExpandCommentsClicked()
            }

            is ReviewAction.SortReviews -> {
                // no action
            }

            is ReviewAction.ReviewActionWithId.Hide -> {
                // Hide uses the author's userId and the isReply flag instead of the review id.
                model.bookCardDependencyProvider.showBlockUserReviewDialog(action.userId, action.isReply)
            }

            is ReviewAction.ReviewActionWithId.RemoveDislike -> {
                //remove
                val dislike = model.dislikeReviewUseCase(true, action.reviewId)

                dislike?.let {
                    model.updateReviews(it, action.reviewId)
                }
            }

            is ReviewAction.ReviewActionWithId.RemoveLike -> {
                //remove
                val like = model.likeReviewUseCase(true, action.reviewId)

                like?.let {
                    model.updateReviews(it, action.reviewId)
                }
            }

            is ReviewAction.ReviewActionWithId.WriteComment -> {
                model.onReplyClick(action.reviewId)
            }

            is ReviewAction.ReviewActionWithId.Complain -> {
                model.appNavigator.openComplainReviewDialog(action.reviewId)
            }

            // Matched by equality rather than an is-check.
            ReviewAction.ShowBannedInfo -> model.openCommentRulesUseCase()
        }
    }
}
