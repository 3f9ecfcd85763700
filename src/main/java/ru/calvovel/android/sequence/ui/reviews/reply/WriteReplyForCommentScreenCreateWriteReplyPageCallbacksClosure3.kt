/*
 * Passes each edited TextFieldValue from the reply input to updateReviewTextValue, so both the
 * text and the selection reach the view model.
 */
package ru.calvovel.android.sequence.ui.reviews.reply

import androidx.compose.ui.text.input.TextFieldValue
import ru.calvovel.android.reviews.ui.compose.reply.WriteReplyForCommentViewModel

internal class WriteReplyForCommentScreenCreateWriteReplyPageCallbacksClosure3(
    private val viewModel: WriteReplyForCommentViewModel,
) : (TextFieldValue) -> Unit {
    override fun invoke(value: TextFieldValue) {
        viewModel.updateReviewTextValue(value)
    }
}
