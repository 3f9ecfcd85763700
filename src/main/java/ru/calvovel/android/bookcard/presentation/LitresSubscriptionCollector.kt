/*
 * Flow collector that refreshes the book card through the view model on each subscription
 * emission, without reading the emitted value.
 */
package ru.calvovel.android.bookcard.presentation

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.bookcard.presentation.model.AfterUpdateDravaZoInfoAdditionAction
import ru.calvovel.android.subscription.litres.domain.model.LitresSubscriptionDomain

class LitresSubscriptionCollector(
    private val viewModel: BookCardViewModel,
) :
    FlowCollector<LitresSubscriptionDomain> {
    override suspend fun emit(value: LitresSubscriptionDomain) {
        onLitresSubscriptionChanged(value)
    }

    /**
     * Runs three steps in order: clears the loading flag, calls updateDravaZoInfo for the current
     * book with no follow-up action, then rechecks banner visibility.
     */
    suspend fun onLitresSubscriptionChanged(state: LitresSubscriptionDomain) {
        viewModel.updateBookCardState(isLoading = false)
        viewModel.updateDravaZoInfo(viewModel.currentBookId(), AfterUpdateDravaZoInfoAdditionAction.None)
        viewModel.checkAndHandleBannerVisibillity()
    }
}
