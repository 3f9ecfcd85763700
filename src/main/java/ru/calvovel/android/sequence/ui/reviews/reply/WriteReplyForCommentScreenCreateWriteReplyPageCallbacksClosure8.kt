/*
 * Implements the page's (Long, ReviewType) callback by forwarding the review id and type to
 * hideUserReviews; both pass through unchanged and nothing branches on the type here.
 */
package ru.calvovel.android.sequence.ui.reviews.reply

import ru.calvovel.android.reviews.ui.compose.ReviewType
import ru.calvovel.android.reviews.ui.compose.reply.WriteReplyForCommentViewModel

internal class WriteReplyForCommentScreenCreateWriteReplyPageCallbacksClosure8(
    private val viewModel: WriteReplyForCommentViewModel,
) : (Long, ReviewType) -> Unit {
    override fun invoke(reviewId: Long, type: ReviewType) {
        viewModel.hideUserReviews(reviewId, type)
    }
}
