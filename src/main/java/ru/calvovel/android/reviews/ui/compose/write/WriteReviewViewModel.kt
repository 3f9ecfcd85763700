/*
 * Holds the state of the write-review sheet for one ReviewableObject and sends its text. The UI
 * calls updateReviewText on each edit, which stores the text and recomputes whether sending is
 * allowed. sendReview posts the text through SendReviewUseCase on the IO dispatcher and marks the
 * state as sent on success. For chapter comments it also reports a success event. A failure is
 * sent as a one-off event on a SharedFlow instead of being kept in the state.
 */
package ru.calvovel.android.reviews.ui.compose.write

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.calvovel.android.bookinfo.domain.usecase.GetDetailedCardBookInfoUseCase
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.review.ArtReviews
import ru.calvovel.android.core.models.review.ChapterReviews
import ru.calvovel.android.core.models.review.ReviewableObject
import ru.calvovel.android.core.models.review.SequenceReviews
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.requestdata.domain.RequestDataStrategy
import ru.calvovel.android.reviews.domain.usecase.SendChapterCommentSuccessEventScenario
import ru.calvovel.android.reviews.domain.usecase.SendReviewUseCase
import ru.calvovel.android.strings.R

class WriteReviewViewModel(
    private val reviewableObject: ReviewableObject,
    private val sendReviewUseCase: SendReviewUseCase,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val getDetailedCardBookInfoUseCase: GetDetailedCardBookInfoUseCase,
    private val sendChapterCommentSuccessEventScenario: SendChapterCommentSuccessEventScenario,
): ViewModel() {
    /**
     * Art and sequence reviews share the review wording, while chapter comments get the comment
     * wording for both the hint and the sent message.
     */
    private val reviewTextResIdsData = when (reviewableObject) {
        is ArtReviews, is SequenceReviews -> ReviewTextResIdsData(
            placeholderResId = R.string.book_card_write_review_hint,
            reviewHasBeenSentResId = R.string.book_card_review_sent_to_moderation,
        )
        is ChapterReviews -> ReviewTextResIdsData(
            placeholderResId = R.string.your_comment,
            reviewHasBeenSentResId = R.string.comment_has_been_sent_for_moderation,
        )
    }

    private val mutableUiState = MutableStateFlow(
        WriteReviewData(
            reviewableObject = reviewableObject,
            reviewText = "",
            reviewTextResIdsData = reviewTextResIdsData,
        )
    )
    val writeReviewUiState: StateFlow<WriteReviewData> = mutableUiState.asStateFlow()

    /**
     * With no replay or buffer, an error emitted while nothing is collecting is dropped rather
     * than delivered later.
     */
    private val mutableEvents = MutableSharedFlow<WriteReviewUiEvents>()
    val events: SharedFlow<WriteReviewUiEvents> = mutableEvents.asSharedFlow()
    private var sendJob: Job? = null

    fun sendReview(reviewText: String) {
        // Drops calls while an earlier send is still running. Once that send finishes, a new call
        // sends again, even after a success.
        if (sendJob?.isActive == true) return
        sendJob = viewModelScope.launch(coroutineDispatcherProvider.io()) {
            when (val result = sendReviewUseCase(reviewableObject, reviewText)) {
                is Either.Right -> {
                    mutableUiState.update {
                        it.copy(
                            isReviewSent = true
                        )
                    }

                    // The success event is skipped if the book id, book info or chapter number is
                    // missing. The state still stays marked as sent.
                    if (reviewableObject is ChapterReviews) {
                        val bookId = reviewableObject.bookId ?: return@launch
                        val detailedCardBookInfo = getDetailedCardBookInfoUseCase(
                            bookId.toLong(), RequestDataStrategy.CACHE_OR_NETWORK
                        ) ?: return@launch
                        val chapterNumber = reviewableObject.chapterNumber ?: return@launch

                        sendChapterCommentSuccessEventScenario(
                            chapterNumber = chapterNumber.toInt(),
                            bookInfo = detailedCardBookInfo,
                        )
                    }
                }
                is Either.Left -> {
                    result.value

                    // The failure value is not used, so the UI only learns that sending failed.
                    mutableEvents.emit(WriteReviewUiEvents.ErrorSnackbar)
                }
            }
        }
    }

    fun updateReviewText(newReviewTextValue: String) {
        viewModelScope.launch {
            // update applies the copy against the latest state, so a concurrent change to
            // isReviewSent is not overwritten.
            mutableUiState.update {
                it.copy(
                    reviewText = newReviewTextValue,
                    // Comments only need some text, reviews need a minimum length
                    isSendingEnabled = if (reviewableObject is ChapterReviews) {
                        newReviewTextValue.isNotBlank()
                    } else {
                        // For example, 49 characters keeps sending disabled and 50 enables it.
                        // Spaces count here, whereas a chapter comment made only of spaces stays
                        // disabled.
                        newReviewTextValue.length >= SYMBOL_COUNT
                    },
                )
            }
        }
    }

    companion object {
        /**
         * This is the minimum length in characters for art and sequence reviews. Chapter comments
         * ignore it.
         */
        const val SYMBOL_COUNT = 50
    }
}
