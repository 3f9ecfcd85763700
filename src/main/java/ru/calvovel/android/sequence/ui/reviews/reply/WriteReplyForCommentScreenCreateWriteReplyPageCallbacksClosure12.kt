/*
 * Adapts the page's three-argument callback (review id, dislike flag, review type) to the view
 * model's dislikeReview, passing every argument through unchanged.
 */
package ru.calvovel.android.sequence.ui.reviews.reply

import ru.calvovel.android.reviews.ui.compose.ReviewType
import ru.calvovel.android.reviews.ui.compose.reply.WriteReplyForCommentViewModel

internal class WriteReplyForCommentScreenCreateWriteReplyPageCallbacksClosure12(
    private val viewModel: WriteReplyForCommentViewModel,
) : (Long, Boolean, ReviewType) -> Unit {
    override fun invoke(reviewId: Long, isDislike: Boolean, type: ReviewType) {
        viewModel.dislikeReview(reviewId, isDislike, type)
    }
}
