/*
 * Collects fourth book offer updates and hands each non-null, changed offer to
 * FourthBookOfferCollector, which reloads the screen without a loader.
 */
package ru.calvovel.android.checkout.parts.completion.presentation.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

class CheckoutCompletionViewModelSubscribeToFourthBookOfferFlowClosure(
    private val viewModel: CheckoutCompletionViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // distinctUntilChanged runs before filterNotNull, so in the sequence A, null, A both A
        // values pass.
        viewModel.getFourthBookOfferFlowUseCase()
            .distinctUntilChanged()
            .filterNotNull()
            .collect(FourthBookOfferCollector(viewModel))
    }
}
