/*
 * Declares the navigation actions that review UI triggers: opening the reply and review editors
 * and the complaint and block dialogs. Implementations decide how each is shown.
 */
package ru.calvovel.android.reviews.navigation

import ru.calvovel.android.core.models.review.ReviewableObject
import ru.calvovel.android.core.models.review.WriteReplyForCommentArgs

interface ReviewNavigator {

    fun openWriteReplyForCommentScreen(writeReplyForCommentArgs: WriteReplyForCommentArgs)

    fun openWriteReviewBottomSheet(reviewableObject: ReviewableObject)

    fun openComplainReviewDialog(reviewId: Long)

    fun openBlockUserReviewDialog(userId: Long, isReply: Boolean)
}
