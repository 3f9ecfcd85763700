/*
 * Maps an expand click, given as a review id and ReviewType, onto the view model's
 * handleOnExpandClick with the same arguments and no added logic.
 */
package ru.calvovel.android.sequence.ui.reviews.reply

import ru.calvovel.android.reviews.ui.compose.ReviewType
import ru.calvovel.android.reviews.ui.compose.reply.WriteReplyForCommentViewModel

internal class WriteReplyForCommentScreenCreateWriteReplyPageCallbacksClosure9(
    private val viewModel: WriteReplyForCommentViewModel,
) : (Long, ReviewType) -> Unit {
    override fun invoke(reviewId: Long, type: ReviewType) {
        viewModel.handleOnExpandClick(reviewId, type)
    }
}
