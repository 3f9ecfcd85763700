package ru.calvovel.android.dravazo.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.subscription.common.domain.usecase.BriviToAvailability

internal fun ShortennedFlowOfferListViewModel.handleBuyPpd(
    bookInfo: DetailedBookDomain,
) {
    viewModelScope.launch {
        // Without purchase actions the user goes to login, and no availability check or purchase
        // starts.
        if (!isPurchaseActionsAvailableScenario()) {
            openLogin()
            return@launch
        }
        // The lookup runs on the IO dispatcher. The branches below then navigate back on
        // viewModelScope's dispatcher.
        when (val availability = withContext(dispatcherProvider.io()) {
            getPpdAvailabilityUseCase.invoke(
                bookInfo.hubId
            )
        }) {
            is BriviToAvailability.Available -> {
                // Both branches pop this screen before starting the next flow.
                navigator.back()
                navigator.openBriviToScreen(
                    bookInfo.hubId,
                    availability.price,
                    sourceInternalHistory = getSourceInternalHistory()
                )
            }

            is BriviToAvailability.Unavailable -> {
                navigator.back()
                // The source is recorded before the purchase starts.
                analytics.setActionFromFullcard(bookInfo.hubId)
                purchaseProvider.purchaseTheBook(
                    book = bookInfo,
                    sourceInternalHistory = getSourceInternalHistory()
                )
            }
        }
    }
}
