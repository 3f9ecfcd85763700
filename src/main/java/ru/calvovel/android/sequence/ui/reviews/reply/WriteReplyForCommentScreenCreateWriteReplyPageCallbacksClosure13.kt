/*
 * Forwards a reply request, carrying the target review id and the user name being replied to,
 * straight to the view model's replyReview.
 */
package ru.calvovel.android.sequence.ui.reviews.reply

import ru.calvovel.android.reviews.ui.compose.reply.WriteReplyForCommentViewModel

internal class WriteReplyForCommentScreenCreateWriteReplyPageCallbacksClosure13(
    private val viewModel: WriteReplyForCommentViewModel,
) : (Long, String) -> Unit {
    override fun invoke(reviewId: Long, replyUserName: String) {
        viewModel.replyReview(reviewId, replyUserName)
    }
}
