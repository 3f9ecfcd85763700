package ru.calvovel.android.bookcard.presentation.ui.recycler.review.write

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.calvovel.android.bookcard.presentation.model.ShowSnack
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.requestdata.domain.RequestDataStrategy
import ru.calvovel.android.strings.R

/**
 * Maps each network failure kind to a localized snackbar message; the when is exhaustive over
 * NetworkFailure, so a new subtype must be added here.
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

private fun WriteReviewViewModel.sendSendReviewSuccessEvent() {
    viewModelScope.launch {
        // Analytics needs the book info; if the scenario returns null the event is skipped, but
        // the review update below still runs.
        getDetailedCardBookInfoScenario(artId, RequestDataStrategy.CACHE_OR_NETWORK)?.let {
            bookCardAnalytics.sendSendingReviewWriteSuccess(
                it,
                SourceInternalHistory(SourceInternal.Reviews, null)
            )
        }
        // Runs after analytics inside the same coroutine, so it waits for the book info lookup to
        // finish.
        updateBookReviewEventUseCase(artId)
    }
}
