/*
 * Binds the send action to the view model's sendReply as a no-argument callback; the reply text
 * itself is not passed here.
 */
package ru.calvovel.android.sequence.ui.reviews.reply

import ru.calvovel.android.reviews.ui.compose.reply.WriteReplyForCommentViewModel

internal class WriteReplyForCommentScreenCreateWriteReplyPageCallbacksClosure4(
    private val viewModel: WriteReplyForCommentViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.sendReply()
    }
}
