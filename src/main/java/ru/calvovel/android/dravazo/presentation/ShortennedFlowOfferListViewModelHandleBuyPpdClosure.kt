/*
 * Buy-PPD handling is packaged as a suspend function type, so it can be passed around and invoked
 * like a lambda. Every dependency it uses (navigator, analytics, purchase provider, dispatchers,
 * history source) is read from the held view model. The availability lookup runs off the caller's
 * dispatcher, while navigation and purchase calls run on the caller's context.
 */
package ru.calvovel.android.dravazo.presentation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.subscription.common.domain.usecase.BriviToAvailability

/**
 * Opens the login screen when purchases are not available; otherwise opens either the
 * PPD-with-subscription offer or the plain book purchase.
 */
class ShortennedFlowOfferListViewModelHandleBuyPpdClosure(
    private val viewModel: ShortennedFlowOfferListViewModel,
    private val bookInfo: DetailedBookDomain,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (viewModel.isPurchaseActionsAvailableScenario()) {
            // withContext suspends until the IO lookup returns, so the when below always works
            // with a finished result.
            val briviToAvailability = withContext(viewModel.coroutineDispatcherProvider.io()) {
                viewModel.getBriviToSaleAvailabilityUseCase(bookInfo.hubId)
            }
            when (briviToAvailability) {
                is BriviToAvailability.Available -> {
                    // Both branches call back() first, before opening the next screen or starting
                    // the purchase.
                    viewModel.appNavigator.back()
                    viewModel.appNavigator.openBriviToScreen(
                        artId = bookInfo.hubId,
                        price = briviToAvailability.price,
                        sourceInternalHistory = viewModel.sourceInternalHistory
                    )
                }
                is BriviToAvailability.Unavailable -> {
                    viewModel.appNavigator.back()
                    // The analytics action is recorded with the book's hubId before the purchase
                    // is started.
                    viewModel.appAnalytics.setActionFromFullcard(bookInfo.hubId)
                    viewModel.purchaseDependencyProvider.purchaseTheBook(
                        book = bookInfo,
                        source = viewModel.sourceInternalHistory
                    )
                }
            }
        } else {
            viewModel.openLogin()
        }
    }
}
