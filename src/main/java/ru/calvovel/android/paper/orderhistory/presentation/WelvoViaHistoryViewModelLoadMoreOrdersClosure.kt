/*
 * Appends the next page of orders to the content list already shown. A loading indicator item is
 * added first, and then the use case is called with the source saved by the previous load. The
 * indicator is then removed and replaced either by an error item or by the newly mapped items. The
 * saved source moves forward only on success, so a retry after an error asks for the same page
 * again.
 */
package ru.calvovel.android.paper.orderhistory.presentation

import kotlinx.coroutines.CoroutineScope

import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.paper.R
import ru.calvovel.android.paper.orderhistory.domain.model.WelvoViaHistoryResultWrapper
import ru.calvovel.android.paper.orderhistory.presentation.WelvoViaHistoryUiState.Content.Item

class WelvoViaHistoryViewModelLoadMoreOrdersClosure(
    private val viewModel: WelvoViaHistoryViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateContentItems { items -> items + Item.CircularIndicator }

        val result = viewModel.getOrdersUseCase(pageSource = viewModel.ordersLastSource)

        when (result) {
            is WelvoViaHistoryResultWrapper.NetworkFailureWrapper -> {
                val errorText = when (result.cause) {
                    is NetworkFailure.NoConnection -> R.string.error_no_connection
                    else -> R.string.error_data_load
                }
                // Indicators are removed by type, so every indicator item in the list goes, not
                // only the one added above.
                viewModel.updateContentItems { items ->
                    items.filterNot { it is Item.CircularIndicator } + Item.Error(errorText)
                }
            }

            is WelvoViaHistoryResultWrapper.Success -> {
                viewModel.ordersLastSource = result.source
                val welvoViaHistoryListItems = viewModel.welvoViaHistoryMapper(result.data)
                viewModel.updateContentItems { items ->
                    items.filterNot { it is Item.CircularIndicator } + welvoViaHistoryListItems
                }
            }
        }
    }
}
