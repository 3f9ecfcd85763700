/*
 * Holds what one child results page shows: its filter chip state and its adapter items. A default
 * instance has no filters and a single full-screen loading item, so it renders as loading.
 */
package ru.calvovel.search.ui.mvvm

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.errorblock.FullScreenLoadingProgressAdapterItem

internal data class ChildSearchResultContent(
    val filtersUiState: FiltersUiState = FiltersUiState(),
    val data: List<DelegateAdapterItem> = listOf(FullScreenLoadingProgressAdapterItem),
)
