/*
 * A no-argument callback that calls the view model's shootFirstUiEvents and keeps no state beyond
 * the view model reference.
 */
package ru.calvovel.android.sequence.ui.reviews.reply

import ru.calvovel.android.reviews.ui.compose.reply.WriteReplyForCommentViewModel

internal class WriteReplyForCommentScreenCreateWriteReplyPageCallbacksClosure5(
    private val viewModel: WriteReplyForCommentViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.shootFirstUiEvents()
    }
}
