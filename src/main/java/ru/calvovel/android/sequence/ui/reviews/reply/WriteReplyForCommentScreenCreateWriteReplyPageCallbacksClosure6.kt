/*
 * A callback the page invokes to report uiEventConsumed to the view model; it takes no arguments
 * and returns Unit.
 */
package ru.calvovel.android.sequence.ui.reviews.reply

import ru.calvovel.android.reviews.ui.compose.reply.WriteReplyForCommentViewModel

internal class WriteReplyForCommentScreenCreateWriteReplyPageCallbacksClosure6(
    private val viewModel: WriteReplyForCommentViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.uiEventConsumed()
    }
}
