/*
 * Models the reply screen as loading, error, or loaded data holding the review, the reply draft
 * and the reply target; being sealed, a when over it can be exhaustive.
 */
package ru.calvovel.android.reviews.ui.compose.reply

import androidx.compose.ui.text.input.TextFieldValue
import ru.calvovel.android.core.mvvm.UIState
import ru.calvovel.android.reviews.ui.compose.item.ReviewUiState

sealed interface WriteReplyForCommentUiState : UIState {

    data object Loading : WriteReplyForCommentUiState

    data object Error : WriteReplyForCommentUiState

    /**
     * replyPosition, replyingReviewId and userNameForReplying are nullable, so loaded data can
     * exist with no reply target chosen.
     */
    data class WriteReplyForCommentData(
        val reviewUiState: ReviewUiState,
        val replyTextValue: TextFieldValue,
        val replyPosition: Int?,
        val replyingReviewId: Long?,
        val userNameForReplying: String?,
        val isSendReplyButtonVisible: Boolean,
    ) : WriteReplyForCommentUiState {
        companion object {
            /**
             * A getter, so each read builds a fresh instance from review id 0 with fixed text,
             * position 0 and a user name.
             */
            val writeReplyForCommentDataStub get() = WriteReplyForCommentData(
                reviewUiState = ReviewUiState.collectOneReviewUiState(0L),
                replyTextValue = TextFieldValue(text = "Проверка текста"),
                replyPosition = 0,
                replyingReviewId = null,
                userNameForReplying = "Дядя Ваня",
                isSendReplyButtonVisible = true
            )
        }
    }
}
