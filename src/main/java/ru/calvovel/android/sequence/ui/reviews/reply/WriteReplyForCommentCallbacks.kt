/*
 * Bundles the page-level callbacks and the review-item callbacks into one value that the
 * write-reply screen passes down.
 */
package ru.calvovel.android.sequence.ui.reviews.reply

import ru.calvovel.android.sequence.ui.reviews.item.ReviewItemCallbacks

data class WriteReplyForCommentCallbacks(
    val pageCallbacks: WriteReplyForCommentPageCallbacks,
    val reviewItemCallbacks: ReviewItemCallbacks,
) {
    companion object {
        /**
         * Builds a preview instance from each part's own preview factory.
         */
        fun collectWriteReplyForCommentCallbacksForPreview() = WriteReplyForCommentCallbacks(
            pageCallbacks = WriteReplyForCommentPageCallbacks.collectPageCallbacksForPreview(),
            reviewItemCallbacks = ReviewItemCallbacks.collectEmptyReviewItemCallbacksForPreview()
        )
    }
}
