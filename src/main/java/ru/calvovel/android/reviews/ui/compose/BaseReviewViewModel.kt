/*
 * Holds review actions shared by the review screens' view models: three methods pass user actions
 * to the navigator or the comment-rules use case, and four pure functions return an updated copy
 * of a ReviewUiState. The state functions never change their input; the caller keeps the current
 * state and replaces it with the returned copy. A ReviewType chooses whether the top-level review
 * or an entry in its replies list is matched by id, so one click handler serves both.
 */
package ru.calvovel.android.reviews.ui.compose

import androidx.lifecycle.ViewModel
import ru.calvovel.android.core.models.review.ReviewDomain
import ru.calvovel.android.reviews.domain.usecase.OpenCommentRulesUseCase
import ru.calvovel.android.reviews.navigation.ReviewNavigator
import ru.calvovel.android.reviews.ui.compose.item.ReviewUiState

abstract class BaseReviewViewModel(
    val reviewNavigator: ReviewNavigator,
    val openCommentRulesUseCase: OpenCommentRulesUseCase
) : ViewModel() {

    fun openReviewWritingRules() = openCommentRulesUseCase.invoke()

    fun reportReview(reviewId: Long) = reviewNavigator.openComplainReviewDialog(reviewId)

    /**
     * The dialog gets isReply = true only for ReviewType.Reply, and false for a top-level review.
     */
    fun hideUserReviews(userId: Long, reviewType: ReviewType) =
        reviewNavigator.openBlockUserReviewDialog(
            userId,
            isReply = reviewType == ReviewType.Reply,
        )

    /**
     * Expanding sets isExpanded and clears canTextExpand together, so the expand control is no
     * longer offered for text that is already open. For Reply, the top-level review is left as it
     * is and only replies with a matching id change; if no id matches, an equal copy is returned.
     */
    fun baseHandleOnExpandClick(
        clickedReviewId: Long,
        reviewUiState: ReviewUiState,
        reviewType: ReviewType,
    ): ReviewUiState = when (reviewType) {
        ReviewType.Review -> if (reviewUiState.id == clickedReviewId) {
            reviewUiState.copy(
                reviewTextUiState = reviewUiState.reviewTextUiState.copy(
                    isExpanded = true,
                    canTextExpand = false,
                )
            )
        } else {
            reviewUiState
        }

        ReviewType.Reply ->
            reviewUiState.copy(
                replies = reviewUiState.replies.map { reply ->
                    if (reply.id == clickedReviewId) {
                        reply.copy(
                            reviewTextUiState = reply.reviewTextUiState.copy(
                                isExpanded = true,
                                canTextExpand = false,
                            )
                        )
                    } else {
                        reply
                    }
                }
            )
    }

    /**
     * Sets only canTextExpand and leaves isExpanded untouched, matching by id with the same Review
     * and Reply rule as baseHandleOnExpandClick.
     */
    fun baseHandleCanTextExpandInReview(
        localReviewUiState: ReviewUiState,
        reviewId: Long,
        canTextExpand: Boolean,
        reviewType: ReviewType,
    ): ReviewUiState = when (reviewType) {
        ReviewType.Review ->
            if (localReviewUiState.id == reviewId) {
                localReviewUiState.copy(
                    reviewTextUiState = localReviewUiState.reviewTextUiState.copy(
                        canTextExpand = canTextExpand,
                    )
                )
            } else {
                localReviewUiState
            }

        ReviewType.Reply -> localReviewUiState.copy(
            replies = localReviewUiState.replies.map { reply ->
                if (reply.id == reviewId) {
                    reply.copy(
                        reviewTextUiState = reply.reviewTextUiState.copy(canTextExpand = canTextExpand)
                    )
                } else {
                    reply
                }
            }
        )
    }

    fun baseShowReplies(
        clickedReviewId: Long,
        reviewUiState: ReviewUiState,
    ): ReviewUiState {
        // Only the clicked review opens its replies; this never sets areRepliesExpanded back to false.
        return if (reviewUiState.id == clickedReviewId) {
            reviewUiState.copy(areRepliesExpanded = true)
        } else {
            reviewUiState
        }
    }

    /**
     * For Review, the counts and reaction are copied from reviewDomain without checking
     * clickedReviewId, so the caller must pass the state of the same review that reviewDomain
     * describes.
     */
    fun handleUpdateReviewReaction(
        clickedReviewId: Long,
        reviewDomain: ReviewDomain,
        reviewType: ReviewType,
        reviewUiState: ReviewUiState,
    ): ReviewUiState = when (reviewType) {
        ReviewType.Review ->
            reviewUiState.copy(
                reviewActionBlockUiState = reviewUiState.reviewActionBlockUiState.copy(
                    likesCount = reviewDomain.likes,
                    dislikesCount = reviewDomain.dislikes,
                    reaction = reviewDomain.reaction
                )
            )

        ReviewType.Reply -> reviewUiState.copy(
            replies = reviewUiState.replies.map { reply ->
                if (reply.id == clickedReviewId) {
                    // A null replies list is treated as empty. In that case, or when the clicked
                    // reply is missing from the domain object, return@map keeps that reply
                    // unchanged rather than failing.
                    val updatedReplies = reviewDomain.replies.orEmpty()
                    val updatedReviewReply =
                        updatedReplies.find { it.id == clickedReviewId }
                            ?: return@map reply

                    // Only likes, dislikes and reaction are refreshed; the reply's text state and
                    // other fields stay as they were.
                    reply.copy(
                        reviewActionBlockUiState = reply.reviewActionBlockUiState.copy(
                            likesCount = updatedReviewReply.likes,
                            dislikesCount = updatedReviewReply.dislikes,
                            reaction = updatedReviewReply.reaction
                        )
                    )
                } else {
                    reply
                }
            }
        )
    }
}
