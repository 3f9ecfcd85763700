/*
 * Holds the state of the review-writing screen for the art id in the saved state. It loads book
 * details to set the input hint, title and user rating, enables sending once the text is long
 * enough, saves star ratings and sends the review. Results reach the UI through setState on
 * ReviewUiState and through one-off events such as ShowSnack and RatingChanged. The top-level
 * extension helpers read the internal dependencies and run after sendReview gets its result.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.review.write

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.bookcard.domain.analytics.BookCardAnalytics
import ru.calvovel.android.bookcard.presentation.model.ShowSnack
import ru.calvovel.android.bookinfo.domain.usecase.RateBookUseCase
import ru.calvovel.android.bookinfo.domain.usecase.UpdateBookReviewEventUseCase
import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetDetailedCardBookInfoFoundationScenario
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.core.models.review.ArtReviews
import ru.calvovel.android.core.mvvm.BaseViewModel
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.requestdata.domain.RequestDataStrategy
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.reviews.domain.usecase.SendReviewUseCase
import ru.calvovel.android.strings.R

/**
 * Maps the failure kind to a string resource: an HTTP failure gives a generic error and no
 * connection gives a check-connection message. The when covers every NetworkFailure subtype, so a
 * new subtype must be added here.
 */
private fun WriteReviewViewModel.sendErrorEvent(failure: NetworkFailure) {
    viewModelScope.launch {
        val errorResId = when (failure) {
            is NetworkFailure.HttpFailure -> R.string.book_list_error_unknown
            is NetworkFailure.NoConnection -> R.string.book_list_error_check_connection_toast
        }
        val errorMessage = resourceProvider.getString(errorResId)
        shootEvent(ShowSnack(errorMessage))
    }
}

/**
 * Sends the analytics event only if book details come back, then calls the review update use case
 * in either case.
 */
private fun WriteReviewViewModel.sendSendReviewSuccessEvent() {
    viewModelScope.launch {
        getDetailedCardBookInfoFoundationScenario(artId, RequestDataStrategy.CACHE_OR_NETWORK)?.let {
            bookCardAnalytics.sendSendingReviewWriteSuccess(
                it,
                SourceInternalHistory(SourceInternal.Reviews, null)
            )
        }
        updateBookReviewEventUseCase(artId)
    }
}

class WriteReviewViewModel(
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val sendReviewUseCase: SendReviewUseCase,
    private val savedStateHandle: SavedStateHandle,
    internal val resourceProvider: ResourceProvider,
    internal val bookCardAnalytics: BookCardAnalytics,
    internal val getDetailedCardBookInfoFoundationScenario: GetDetailedCardBookInfoFoundationScenario,
    private val rateBookUseCase: RateBookUseCase,
    internal val updateBookReviewEventUseCase: UpdateBookReviewEventUseCase,
) :
    BaseViewModel<ReviewUiState>() {

    /**
     * Read from the saved state on each access; throws IllegalStateException if no Long is stored
     * under ART_ID_KEY.
     */
    internal val artId: Long
        get() = savedStateHandle.get<Long>("ART_ID_KEY") ?: error("artId must be provided")

    init {
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            // This call passes a third argument, false, unlike the other calls. If no details
            // return, the initial hint, empty title and rating 0 stay in place.
            getDetailedCardBookInfoFoundationScenario(artId, RequestDataStrategy.CACHE_OR_NETWORK, false)?.let { domain ->
                setState(
                    currentStateValue.copy(
                        inputHint = when {
                            // Audio books get their own hint; a missing user rating becomes 0.
                            domain.isAudio -> R.string.add_review_for_audio_hint
                            else -> R.string.book_card_write_review_hint
                        },
                        bookTitle = domain.title,
                        userRating = domain.bookRating.userRating ?: 0
                    )
                )
            }
        }
    }

    /**
     * Shows the new rating and emits RatingChanged at once, then saves it after 300 ms.
     */
    fun ratingBarClicked(rating: Int) {
        viewModelScope.launch {
            setState(currentStateValue.copy(reviewRating = rating))
            shootEvent(RatingChanged(rating))
            // The delay can be cancelled; only the block below runs under NonCancellable.
            delay(300L)
            // The rating is saved even if the screen is closed meanwhile
            withContext(NonCancellable) {
                rateBookUseCase(artId, rating)
                getDetailedCardBookInfoFoundationScenario(artId, RequestDataStrategy.CACHE_OR_NETWORK)?.let {
                    bookCardAnalytics.sendBookCardRateClickEvent(it)
                }
            }
        }

    }

    /**
     * The send button turns on at REVIEW_CHARS_THRESHOLD characters: 49 keeps it off and 50 turns
     * it on. Length counts UTF-16 chars.
     */
    fun reviewTextChanged(reviewText: String) {
        viewModelScope.launch {
            setState(
                currentStateValue.copy(
                    symbolCount = reviewText.length,
                    sendReviewButtonEnabled = reviewText.length >= REVIEW_CHARS_THRESHOLD
                )
            )
        }
    }

    /**
     * Sends on the io dispatcher. A failure re-enables input and shows a snack; a success marks
     * the review sent and locks input.
     */
    fun sendReview(reviewText: String) {
        viewModelScope.launch(context = coroutineDispatcherProvider.io()) {
            val useCaseResult =
                sendReviewUseCase(
                    ArtReviews(
                        artId,
                        null
                    ), reviewText
                )
            when (useCaseResult) {
                is Either.Left -> {
                    // isReviewSent stays false and input stays enabled for another attempt.
                    setState(currentStateValue.copy(isReviewSent = false, reviewInputEnabled = true))
                    sendErrorEvent(useCaseResult.value)
                }

                is Either.Right -> {
                    // The helper starts its own coroutine, so the state below is set without
                    // waiting for analytics or the update use case.
                    sendSendReviewSuccessEvent()
                    setState(currentStateValue.copy(isReviewSent = true, reviewInputEnabled = false))
                }
            }
        }
    }

    /**
     * No rating is chosen and sending is off; the generic hint stays until init loads the book
     * details.
     */
    override fun createInitialState(): ReviewUiState = ReviewUiState(
        reviewRating = null,
        symbolCount = 0,
        sendReviewButtonEnabled = false,
        isReviewSent = false,
        reviewInputEnabled = true,
        inputHint = R.string.book_card_write_review_hint,
        bookTitle = "",
        userRating = 0
    )

    companion object {
        // Minimum review length, in characters, needed to enable sending.
        const val REVIEW_CHARS_THRESHOLD = 50
    }
}
