package ru.calvovel.android.reviews.ui.compose.reply

import ru.calvovel.android.reviews.ui.compose.item.ReviewItemCallbacks

/**
 * Группа коллбеков написания ответа на комментарий.
 */
data class WriteReplyForCommentCallbacks(
    val pageCallbacks: WriteReplyForCommentPageCallbacks,
    val reviewItemCallbacks: ReviewItemCallbacks
) {

    /**
     * Заглушки коллбеков написания ответа на комментарий.
     */
    companion object {
        /**
         * Коллбеки написания ответа на комментарий для превью.
         */
        fun collectWriteReplyForCommentCallbacksForPreview(): WriteReplyForCommentCallbacks {
            // Builds callbacks for previews only: page callbacks come from their preview factory,
            // and item callbacks use the ReviewItemCallbacks stub.
            return WriteReplyForCommentCallbacks(
                pageCallbacks = WriteReplyForCommentPageCallbacks.collectPageCallbacksForPreview(),
                reviewItemCallbacks = ReviewItemCallbacks.stub
            )
        }
    }
}
