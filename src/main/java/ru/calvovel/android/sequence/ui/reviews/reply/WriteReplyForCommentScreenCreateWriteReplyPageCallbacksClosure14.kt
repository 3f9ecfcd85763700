/*
 * Wraps the view model as a one-argument function, so the page can ask it to show replies for a
 * given review id.
 */
package ru.calvovel.android.sequence.ui.reviews.reply

import ru.calvovel.android.reviews.ui.compose.reply.WriteReplyForCommentViewModel

internal class WriteReplyForCommentScreenCreateWriteReplyPageCallbacksClosure14(
    private val viewModel: WriteReplyForCommentViewModel,
) : (Long) -> Unit {
    override fun invoke(reviewId: Long) {
        viewModel.showReplies(reviewId)
    }
}
