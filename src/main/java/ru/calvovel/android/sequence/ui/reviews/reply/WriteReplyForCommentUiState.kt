/*
 * Being sealed, the state lets a when over it be exhaustive without an else branch. Only
 * WriteReplyForCommentData carries content: the review, the reply input, who is being replied to,
 * and whether the send button shows.
 */
package ru.calvovel.android.sequence.ui.reviews.reply

import androidx.compose.ui.text.input.TextFieldValue

import ru.calvovel.android.core.mvvm.UIState
import ru.calvovel.android.reviews.ui.compose.item.ReviewUiState
import ru.calvovel.android.sequence.ui.reviews.layout.collectOneReviewUiState

/**
 * Represents UI states of the write reply for comment screen
 * Examples: Loading, Error, Data
 */
sealed interface WriteReplyForCommentUiState : UIState {
    data object Loading : WriteReplyForCommentUiState

    /**
     * replyPosition, replyingReviewId and userNameForReplying are all nullable, so a data state
     * can exist with no reply target; the stub below fills two of them and leaves replyingReviewId
     * null.
     */
    data class WriteReplyForCommentData(
        val reviewUiState: ReviewUiState,
        val replyTextValue: TextFieldValue,
        val replyPosition: Int?,
        val replyingReviewId: Long?,
        val userNameForReplying: String?,
        val isSendReplyButtonVisible: Boolean
    ) : WriteReplyForCommentUiState {
        companion object {
            /**
             * The custom getter builds a new instance on every read rather than caching one;
             * collectOneReviewUiState(0L) supplies the review, alongside fixed sample text,
             * position 0 and a visible send button.
             */
            val writeReplyForCommentDataStub: WriteReplyForCommentData
                get() =
                    WriteReplyForCommentData(
                        reviewUiState = collectOneReviewUiState(0L),
                        replyTextValue = TextFieldValue(text = "Проверка текста"),
                        replyPosition = 0,
                        replyingReviewId = null,
                        userNameForReplying = "Дядя Ваня",
                        isSendReplyButtonVisible = true,
                    )
        }
    }

    data object Error : WriteReplyForCommentUiState
}
