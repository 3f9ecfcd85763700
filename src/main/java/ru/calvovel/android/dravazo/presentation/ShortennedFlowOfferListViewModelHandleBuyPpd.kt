/*
 * Runs a book purchase in the view-model scope. Without purchase access it opens login; otherwise
 * it checks BriviTo availability on the IO dispatcher, closes the current screen, and opens either
 * the BriviTo screen with the returned price or a regular purchase.
 */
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
        // The access check comes first, so no availability request is made for a user who cannot
        // purchase.
        if (!isPurchaseActionsAvailableScenario()) {
            openLogin()
            return@launch
        }
        // The lookup runs on the IO dispatcher, and the coroutine then resumes on the view-model
        // scope's main dispatcher for the navigation calls below.
        when (val availability = withContext(coroutineDispatcherProvider.io()) {
            getBriviToSaleAvailabilityUseCase.invoke(
                bookInfo.hubId
            )
        }) {
            is BriviToAvailability.Available -> {
                appNavigator.back()
                appNavigator.openBriviToScreen(
                    bookInfo.hubId,
                    availability.price,
                    sourceInternalHistory = sourceInternalHistory
                )
            }

            is BriviToAvailability.Unavailable -> {
                appNavigator.back()
                // Analytics records the hub id before the book and source go to the purchase
                // provider.
                appAnalytics.setActionFromFullcard(bookInfo.hubId)
                purchaseDependencyProvider.purchaseTheBook(
                    book = bookInfo,
                    source = sourceInternalHistory
                )
            }
        }
    }
}
