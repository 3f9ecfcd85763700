/*
 * Holds the state of a screen for writing a review of one sequence: the typed text, whether
 * sending is enabled and whether the review was sent, exposed as a read-only state flow.
 * updateReviewText must run as the user types, because only it turns on isSendingEnabled.
 * sendReview posts the text it is given, not the stored reviewText. Success is kept in state,
 * while failure goes out once as an event.
 */
package ru.calvovel.android.sequence.ui.reviews.write

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.models.review.SequenceReviews
import ru.calvovel.android.reviews.domain.usecase.SendReviewUseCase

class WriteReviewViewModel(
    private val sequenceId: Long,
    sequenceName: String,
    private val sendReviewUseCase: SendReviewUseCase,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : ViewModel() {
    private val mutableReviewState =
        MutableStateFlow(WriteReviewData(sequenceId = sequenceId, sequenceName = sequenceName, reviewText = ""))
    val writeReviewUiState = mutableReviewState.asStateFlow()
    private val mutableEvents = MutableSharedFlow<WriteReviewUiEvents>()
    val events = mutableEvents.asSharedFlow()
    private var sendJob: Job? = null

    fun sendReview(reviewText: String) {
        // A second tap while a send is still running is ignored, so only one request is in flight;
        // a finished or failed job lets a new attempt start.
        if (sendJob?.isActive == true) return
        sendJob = viewModelScope.launch(coroutineDispatcherProvider.io()) {
            val params = SequenceReviews(sequenceId, mutableReviewState.value.sequenceName)
            // The events flow has no replay, so an error emitted while no screen is collecting is
            // lost rather than shown later.
            when (sendReviewUseCase(params, reviewText)) {
                is Either.Left -> mutableEvents.emit(WriteReviewUiEvents.ErrorSnackbar)
                is Either.Right -> mutableReviewState.update { state ->
                    state.copy(isReviewSent = true)
                }
            }
        }
    }

    fun updateReviewText(newReviewTextValue: String) {
        viewModelScope.launch {
            mutableReviewState.update { state ->
                state.copy(
                    reviewText = newReviewTextValue,
                    isSendingEnabled = newReviewTextValue.length > SYMBOL_COUNT
                )
            }
        }
    }

    private companion object{
        const val SYMBOL_COUNT = 120
    }
}
