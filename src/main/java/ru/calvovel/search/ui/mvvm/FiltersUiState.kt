/*
 * Holds the fast filter chips and the number of enabled filters, defaulting to no chips and zero.
 */
package ru.calvovel.search.ui.mvvm

import ru.calvovel.android.filters.presentation.adapters.fastfilterschip.FastFilterItem

internal data class FiltersUiState(
    val fastFilters: List<FastFilterItem> = emptyList(),
    val enabledFiltersCount: Int = 0
)
