/*
 * Builds updated copies of one review's UI state when text can expand, text is expanded, replies
 * are shown or reactions change, and forwards complaint, block and rules actions to the navigator
 * or use case. The state functions keep no state of their own: each takes the current
 * ReviewUiState plus an id and returns a state that the caller must store. With ReviewType.Review
 * they touch the top-level review. With Reply they rebuild the replies list in its original order
 * and change only the entries whose id matches. An id that matches nothing yields unchanged
 * content.
 */
package ru.calvovel.android.sequence.ui.reviews

import androidx.lifecycle.ViewModel
import ru.calvovel.android.core.models.review.ReviewDomain
import ru.calvovel.android.reviews.domain.usecase.OpenCommentRulesUseCase
import ru.calvovel.android.sequence.navigation.ReviewNavigator
import ru.calvovel.android.reviews.ui.compose.item.ReviewUiState

abstract class BaseReviewViewModel(
    private val reviewNavigator: ReviewNavigator,
    private val openCommentRulesUseCase: OpenCommentRulesUseCase,
) : ViewModel() {

    /**
     * Sets only the canTextExpand flag. In the Review branch, a mismatched id returns the very
     * same input object, not a copy.
     */
    fun baseHandleCanTextExpandInReview(
        localReviewUiState: ReviewUiState,
        reviewId: Long,
        canTextExpand: Boolean,
        reviewType: ReviewType,
    ): ReviewUiState {
        return if (reviewType == ReviewType.Review) {
            if (localReviewUiState.id == reviewId) {
                localReviewUiState.copy(
                    reviewTextUiState = localReviewUiState.reviewTextUiState.copy(
                        canTextExpand = canTextExpand,
                    ),
                )
            } else {
                localReviewUiState
            }
        } else {
            // Every reply sharing reviewId is updated, so duplicate ids would all change together.
            val newList = buildList {
                localReviewUiState.replies.forEach { reply ->
                    if (reply.id == reviewId) {
                        add(
                            reply.copy(reviewTextUiState = reply.reviewTextUiState.copy(canTextExpand = canTextExpand)),
                        )
                    } else {
                        add(reply)
                    }
                }
            }
            localReviewUiState.copy(replies = newList)
        }
    }

    /**
     * Expanding also clears canTextExpand in the same copy, so the expand control stops being
     * offered for that text.
     */
    fun baseHandleOnExpandClick(
        clickedReviewId: Long,
        reviewUiState: ReviewUiState,
        reviewType: ReviewType,
    ): ReviewUiState {
        return if (reviewType == ReviewType.Review) {
            if (reviewUiState.id == clickedReviewId) {
                reviewUiState.copy(
                    reviewTextUiState = reviewUiState.reviewTextUiState.copy(
                        isExpanded = true,
                        canTextExpand = false,
                    ),
                )
            } else {
                reviewUiState
            }
        } else {
            val newList = buildList {
                reviewUiState.replies.forEach { reply ->
                    if (reply.id == clickedReviewId) {
                        add(
                            reply.copy(
                                reviewTextUiState = reply.reviewTextUiState.copy(
                                    isExpanded = true,
                                    canTextExpand = false,
                                ),
                            ),
                        )
                    } else {
                        add(reply)
                    }
                }
            }
            reviewUiState.copy(replies = newList)
        }
    }

    /**
     * Ignores ReviewType, because replies belong to the top-level review. The flag is only ever
     * set to true here, never back to false.
     */
    fun baseShowReplies(
        clickedReviewId: Long,
        reviewUiState: ReviewUiState,
    ): ReviewUiState {
        return if (reviewUiState.id == clickedReviewId) {
            reviewUiState.copy(areRepliesExpanded = true)
        } else {
            reviewUiState
        }
    }

    fun handleUpdateReviewReaction(
        clickedReviewId: Long,
        reviewDomain: ReviewDomain,
        reviewType: ReviewType,
        reviewUiState: ReviewUiState,
    ): ReviewUiState {
        // In the Review branch, clickedReviewId is not compared, so likes, dislikes and reaction
        // are copied from reviewDomain whatever its id.
        return if (reviewType == ReviewType.Review) {
            reviewUiState.copy(
                reviewActionBlockUiState = reviewUiState.reviewActionBlockUiState.copy(
                    likesCount = reviewDomain.likes,
                    dislikesCount = reviewDomain.dislikes,
                    reaction = reviewDomain.reaction,
                ),
            )
        } else {
            // Here reviewDomain is the parent review, and its nullable replies list is searched
            // for the fresh counters.
            val newList = buildList {
                reviewUiState.replies.forEach { reply ->
                    if (reply.id == clickedReviewId) {
                        // Takes the counters from the matching reply of the loaded review, else keeps the reply as is
                        add(
                            reviewDomain.replies?.firstOrNull { it.id == clickedReviewId }?.let { replyDomain ->
                                reply.copy(
                                    reviewActionBlockUiState = reply.reviewActionBlockUiState.copy(
                                        likesCount = replyDomain.likes,
                                        dislikesCount = replyDomain.dislikes,
                                        reaction = replyDomain.reaction,
                                    ),
                                )
                            } ?: reply,
                        )
                    } else {
                        add(reply)
                    }
                }
            }
            reviewUiState.copy(replies = newList)
        }
    }

    fun reportReview(reviewId: Long) {
        reviewNavigator.openComplainReviewDialog(reviewId)
    }

    fun hideUserReviews(
        userId: Long,
        reviewType: ReviewType,
    ) {
        // isReply is true only for ReviewType.Reply.
        reviewNavigator.openBlockUserReviewDialog(
            userId = userId,
            isReply = reviewType is ReviewType.Reply,
        )
    }

    fun openReviewWritingRules() {
        // Only invokes the use case and changes no UI state.
        openCommentRulesUseCase()
    }
}
