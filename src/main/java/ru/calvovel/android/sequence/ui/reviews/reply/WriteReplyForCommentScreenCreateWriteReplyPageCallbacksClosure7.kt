/*
 * Turns a review id into a reportReview call on the view model, serving as the page's (Long) ->
 * Unit report callback.
 */
package ru.calvovel.android.sequence.ui.reviews.reply

import ru.calvovel.android.reviews.ui.compose.reply.WriteReplyForCommentViewModel

internal class WriteReplyForCommentScreenCreateWriteReplyPageCallbacksClosure7(
    private val viewModel: WriteReplyForCommentViewModel,
) : (Long) -> Unit {
    override fun invoke(reviewId: Long) {
        viewModel.reportReview(reviewId)
    }
}
