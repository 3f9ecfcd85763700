/*
 * Suspends while collecting postponed-status updates, skipping null emissions and handing each
 * update to BookPostponedStatusCollector, which patches the gift list of the current Data state.
 */
package ru.calvovel.android.checkout.parts.completion.presentation.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull

class CheckoutCompletionViewModelSubscribeToBookPostponedStatusUpdateClosure(
    private val viewModel: CheckoutCompletionViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.subscribeToBookPostponedStatusUpdateUseCase()
            .filterNotNull()
            .collect(BookPostponedStatusCollector(viewModel))
    }
}
