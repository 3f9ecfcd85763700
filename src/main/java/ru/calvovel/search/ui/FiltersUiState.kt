/*
 * Filter data shown above one search tab: the fast filter chips and the count of selected facets.
 */
package ru.calvovel.search.ui

import ru.calvovel.android.filters.presentation.adapters.fastfilterschip.FastFilterItem

data class FiltersUiState(
    val fastFilters: List<FastFilterItem> = emptyList(),
    val enabledFiltersCount: Int = 0
)
