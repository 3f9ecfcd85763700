package ru.calvovel.android.sequence.ui.reviews.reply

/**
 * Callback for the send button, forwarded to the view model.
 */
internal class WriteReplyForCommentScreenCreateWriteReplyPageCallbacksClosure4(
    private val viewModel: WriteReplyForCommentViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.sendReply()
    }
}
