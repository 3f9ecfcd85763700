/*
 * Declares navigation actions for review features: dialogs to block a user or report a review, a
 * comment-reply screen and a sequence review-writing sheet.
 */
package ru.calvovel.android.sequence.navigation

import ru.calvovel.android.core.models.review.WriteReplyForCommentArgs

interface ReviewNavigator {

    fun openBlockUserReviewDialog(userId: Long, isReply: Boolean)

    fun openComplainReviewDialog(reviewId: Long)

    fun openWriteReplyForCommentScreen(
        writeReplyForCommentArgs: WriteReplyForCommentArgs,
    )

    fun openWriteReviewForSequenceBottomSheet(
        sequenceId: Long,
        sequenceName: String,
    )
}
