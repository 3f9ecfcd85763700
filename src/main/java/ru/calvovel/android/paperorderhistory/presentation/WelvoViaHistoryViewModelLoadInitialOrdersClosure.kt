/*
 * Loads the first page of order history from scratch and turns the result into UI state. It resets
 * the stored paging source, shows Loading and asks the use case with a null source. A failure
 * becomes an Error state; a success stores the returned source, maps the orders, reports to
 * analytics and shows Empty or Content. The stored source is what the load-more closure passes for
 * the next page.
 */
package ru.calvovel.android.paperorderhistory.presentation

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.design.compose.components.CommonErrorStateType
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.paperorderhistory.domain.model.WelvoViaHistoryResultWrapper

class WelvoViaHistoryViewModelLoadInitialOrdersClosure(
    private val viewModel: WelvoViaHistoryViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Reset first, so after a failed load the stored source stays null rather than pointing
        // past an older list.
        viewModel.ordersLastSource = null
        viewModel.updateUiState(state = WelvoViaHistoryUiState.Loading)
        when (val resultWrapper = viewModel.getPaperOrdersUseCase(source = null)) {
            is WelvoViaHistoryResultWrapper.NetworkFailureWrapper -> {
                val commonErrorStateType = if (resultWrapper.cause is NetworkFailure.NoConnection) {
                    CommonErrorStateType.NoNetworkError
                } else {
                    CommonErrorStateType.DataLoadError
                }
                viewModel.updateUiState(state = WelvoViaHistoryUiState.Error(type = commonErrorStateType))
            }
            is WelvoViaHistoryResultWrapper.Success -> {
                viewModel.ordersLastSource = resultWrapper.source
                val orders: List<WelvoViaHistoryUiState.Content.Item> = viewModel.mapper(domainOrders = resultWrapper.data)
                // Analytics sees the mapped items, so only items of type Order whose status is
                // active count as actual orders.
                viewModel.analytics.onLoaded(hasActualOrders = orders.any { item -> item is WelvoViaHistoryUiState.Content.Item.Order && item.status.isActive() })
                if (orders.isEmpty()) {
                    viewModel.updateUiState(state = WelvoViaHistoryUiState.Empty)
                } else {
                    viewModel.updateUiState(state = WelvoViaHistoryUiState.Content(orders))
                }
                // Orders were served from the cache: notify that fresh data could not be loaded
                if (resultWrapper.source is WelvoViaHistoryResultWrapper.Success.Source.Cache) {
                    viewModel.actionsFlow.emit(WelvoViaHistoryUiAction.ShowLoadingDataFailureSnackbar)
                }
            }
        }
    }
}
