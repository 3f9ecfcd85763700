/*
 * Collects the view model's fourth book offer flow and calls loadScreen(false) for each new
 * non-null offer, suspending until the flow completes or the coroutine is cancelled.
 */
package ru.calvovel.android.checkout.completion.presentation.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

class CheckoutCompletionViewModelSubscribeToFourthBookOfferFlowClosure(
    private val viewModel: CheckoutCompletionViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Deduplication runs before the null filter, so an offer, then a null, then an equal offer
        // reloads twice.
        viewModel.fourthBookOfferFlowProvider().distinctUntilChanged().filterNotNull()
            .collect(FourthBookOfferCollector(viewModel))
    }
}
