/*
 * Loads the first page of order history and turns the result into the screen state. The stored
 * page source is cleared and Loading is shown before the use case is called with no page source. A
 * network failure becomes an Error state. On success, the returned source is stored for the next
 * page, the data is mapped to list items, analytics is notified, and Empty or Content is shown.
 */
package ru.calvovel.android.paper.orderhistory.presentation

import kotlinx.coroutines.CoroutineScope

import ru.calvovel.android.design.compose.components.CommonErrorStateType
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.paper.orderhistory.domain.model.WelvoViaHistoryResultWrapper
import ru.calvovel.android.paper.orderhistory.domain.model.WelvoViaHistoryResultWrapper.Success.Source.Cache
import ru.calvovel.android.paper.orderhistory.presentation.WelvoViaHistoryUiState.Content.Item.Order

class WelvoViaHistoryViewModelLoadInitialOrdersClosure(
    private val viewModel: WelvoViaHistoryViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Reset before the request so that, if it fails, no source from an earlier load is left
        // for load-more to page from.
        viewModel.ordersLastSource = null
        viewModel.updateUiState(WelvoViaHistoryUiState.Loading)

        val result = viewModel.getOrdersUseCase(pageSource = null)

        when (result) {
            is WelvoViaHistoryResultWrapper.NetworkFailureWrapper -> {
                // NoConnection maps to the no-network error; any other failure cause falls back to
                // the generic data load error.
                val errorType = when (result.cause) {
                    is NetworkFailure.NoConnection -> CommonErrorStateType.NoNetworkError
                    else -> CommonErrorStateType.DataLoadError
                }
                viewModel.updateUiState(WelvoViaHistoryUiState.Error(error = errorType))
            }

            is WelvoViaHistoryResultWrapper.Success -> {
                viewModel.ordersLastSource = result.source
                val list = viewModel.welvoViaHistoryMapper(result.data)
                // Analytics receives true only if some mapped item is an Order whose status is
                // active; items of other types never count.
                viewModel.analytics.onLoaded(hasActiveOrders = list.any { it is Order && it.status.isActive })
                if (list.isEmpty()) {
                    viewModel.updateUiState(WelvoViaHistoryUiState.Empty)
                } else {
                    viewModel.updateUiState(
                        WelvoViaHistoryUiState.Content(
                            items = list
                        )
                    )
                }
                // Если result - Cache, значит, не удалось подгрузить данные из сети, покажем уведомление
                if (result.source is Cache) {
                    // Emitted after the state update, so the cached list is already on screen when
                    // the snackbar appears.
                    viewModel.actionsFlow.emit(WelvoViaHistoryUiAction.ShowLoadingDataFailureSnackbar)
                }
            }
        }
    }
}
