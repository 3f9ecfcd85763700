/*
 * Fast filter chips of a result tab and the number of selected facet values.
 */
package ru.calvovel.search.ui.searhwithdashboard

import ru.calvovel.android.filters.presentation.adapters.fastfilterschip.FastFilterItem

data class FiltersUiState(
    val fastFilters: List<FastFilterItem> = emptyList(),
    val enabledFiltersCount: Int = 0
)
