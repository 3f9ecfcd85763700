/*
 * Immutable state for the filters screen: book counts, a loading flag and two adapter item lists,
 * defaulting to zero or empty.
 */
package ru.calvovel.android.filters.presentation.allfilters

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

data class FiltersUiState (
    val foundBooksCount: Int = 0,
    val formattedBooksCount: String = "",
    val isLoading: Boolean = false,
    val filterItems: List<DelegateAdapterItem> = emptyList(),
    val preselectedFilterItems: List<DelegateAdapterItem> = emptyList()
)
