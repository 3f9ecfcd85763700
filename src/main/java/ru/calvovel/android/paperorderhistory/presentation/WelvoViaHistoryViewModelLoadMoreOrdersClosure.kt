/*
 * Fetches the next page of order history and appends it to the list already shown. A Progress item
 * is added to the end first, then the use case gets the source stored by the previous load. Either
 * outcome replaces the last entry with an Error item or the mapped orders, so both branches rely
 * on that entry still being the Progress item added here.
 */
package ru.calvovel.android.paperorderhistory.presentation

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.paper.R
import ru.calvovel.android.paperorderhistory.domain.model.WelvoViaHistoryResultWrapper

class WelvoViaHistoryViewModelLoadMoreOrdersClosure(
    private val viewModel: WelvoViaHistoryViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateContentItems(transform = { entries -> entries.add(element = WelvoViaHistoryUiState.Content.Item.Progress) })
        // Passes the source stored by the previous successful load, so each call continues from
        // where the last page ended.
        when (val resultWrapper = viewModel.getPaperOrdersUseCase(source = viewModel.ordersLastSource)) {
            is WelvoViaHistoryResultWrapper.NetworkFailureWrapper -> {
                val cause = resultWrapper.cause
                val errorMessageId = if (cause is NetworkFailure.NoConnection) {
                    R.string.error_no_connection
                } else {
                    R.string.error_data_load
                }
                // On failure the trailing progress item is replaced with the error item, so the
                // list ends with the error.
                viewModel.updateContentItems(transform = { entries ->
                    entries.removeAt(entries.lastIndex)
                    entries.add(element = WelvoViaHistoryUiState.Content.Item.Error(textId = errorMessageId))
                })
            }
            is WelvoViaHistoryResultWrapper.Success -> {
                // Stored before mapping so the next call continues after this page.
                viewModel.ordersLastSource = resultWrapper.source
                val mappedItems: List<WelvoViaHistoryUiState.Content.Item> = viewModel.mapper(domainOrders = resultWrapper.data)
                // Replace the trailing progress item with the loaded page
                viewModel.updateContentItems(transform = { entries ->
                    entries.removeAt(entries.lastIndex)
                    entries.addAll(elements = mappedItems)
                })
            }
        }
    }
}
