/*
 * Holds the state of one result tab: fast filter chips plus list items, starting as a single
 * full-screen loading item.
 */
package ru.calvovel.search.ui.searhwithdashboard

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.errorblock.FullScreenLoadingProgressAdapterItem

data class ChildSearchResultContent(
    val filtersUiState: FiltersUiState = FiltersUiState(),
    val data: List<DelegateAdapterItem> = listOf(FullScreenLoadingProgressAdapterItem)
)
