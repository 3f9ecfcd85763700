/*
 * Renders the lazy-list row at a given index: it reads the item from the captured list, picks a
 * composable by the item's kind, and routes order clicks and paging-error retries to the shared
 * callbacks.
 */
package ru.calvovel.android.paperorderhistory.presentation.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

import ru.calvovel.android.design.compose.color.contentGray5
import ru.calvovel.android.paperorderhistory.presentation.WelvoViaHistoryCallbacks
import ru.calvovel.android.paperorderhistory.presentation.WelvoViaHistoryUiState

class ContentLayoutContentLayoutLambdaInlinedItemsDefaultClosure0x0x4(
    private val items: List<WelvoViaHistoryUiState.Content.Item>,
    private val callbacks: WelvoViaHistoryCallbacks
) : @Composable (LazyItemScope, Int) -> Unit {
    @Suppress("CyclomaticComplexMethod")
    @Composable
    override operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // The index comes from the lazy list, and one outside items throws rather than drawing an
        // empty row.
        val item = items[index]
        when (item) {
            is WelvoViaHistoryUiState.Content.Item.Order -> {
                // Only order rows are followed by a divider, so loading and error rows sit without
                // one.
                OrderItem(item = item, onItemClicked = callbacks.onOrderItemClicked)
                HorizontalDivider(color = MaterialTheme.colorScheme.contentGray5)
            }

            is WelvoViaHistoryUiState.Content.Item.Loading -> {
                LoadingItem()
            }

            is WelvoViaHistoryUiState.Content.Item.PagingError -> {
                PagingErrorItem(onRetryClick = callbacks.onRetryClicked, textResId = item.textResId)
            }
        }
    }
}
