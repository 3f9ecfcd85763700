/*
 * Builds the lazy-list content for one index and picks the row from the runtime type of
 * items[index]. An order becomes a card followed by a divider, a loading item becomes a loading
 * row, and a paging error becomes an error row with retry. Order clicks and retries are passed on
 * through paperCallbacks.
 */
package ru.calvovel.android.paper.orderhistory.presentation.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

import ru.calvovel.android.design.compose.color.contentGray5
import ru.calvovel.android.paper.orderhistory.presentation.WelvoViaHistoryCallbacks
import ru.calvovel.android.paper.orderhistory.presentation.WelvoViaHistoryUiState

internal fun ContentLayoutContentLayoutLambdaInlinedItemsDefaultClosure0x0x4(
    items: List<WelvoViaHistoryUiState.Content.Item>,
    paperCallbacks: WelvoViaHistoryCallbacks
): @Composable LazyItemScope.(index: Int) -> Unit =
    { index ->
        val item = items[index]
        when (item) {
            is WelvoViaHistoryUiState.Content.Item.Order -> {
                OrderCardItem(
                    orderItem = item,
                    onOrderItemClicked = paperCallbacks.onOrderItemClicked,
                )
                // Only order rows get a divider after them, so loading and error rows have no
                // separator.
                HorizontalDivider(
                    color = MaterialTheme.colorScheme.contentGray5
                )
            }

            is WelvoViaHistoryUiState.Content.Item.Loading -> {
                LoadingItem()
            }

            is WelvoViaHistoryUiState.Content.Item.PagingError -> {
                // The text resource comes from the item itself, so each paging error can show its
                // own message.
                PagingErrorItem(
                    onRetryClicked = paperCallbacks.onRetryClicked,
                    textResId = item.textResId
                )
            }
        }
    }
