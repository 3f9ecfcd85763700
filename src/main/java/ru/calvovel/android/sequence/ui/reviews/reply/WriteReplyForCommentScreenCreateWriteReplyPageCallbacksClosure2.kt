/*
 * Gives the page a no-argument callback that asks the view model to reload the review.
 */
package ru.calvovel.android.sequence.ui.reviews.reply

import ru.calvovel.android.reviews.ui.compose.reply.WriteReplyForCommentViewModel

internal class WriteReplyForCommentScreenCreateWriteReplyPageCallbacksClosure2(
    private val viewModel: WriteReplyForCommentViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.reloadReview()
    }
}
