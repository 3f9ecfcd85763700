/*
 * Holds one child search result's filter state and rows, starting as a single full-screen loading
 * row.
 */
package ru.calvovel.search.ui

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.errorblock.FullScreenLoadingProgressAdapterItem

data class ChildSearchResultContent(
    val filtersUiState: FiltersUiState = FiltersUiState(),
    val data: List<DelegateAdapterItem> = listOf(FullScreenLoadingProgressAdapterItem)
)
