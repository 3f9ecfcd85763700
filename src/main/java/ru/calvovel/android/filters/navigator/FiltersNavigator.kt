/*
 * Navigation contract for filters: opens the full filter screen with its loaded facets and a
 * source tag, or a titled language list.
 */
package ru.calvovel.android.filters.navigator

import ru.calvovel.android.core.models.filters.FacetData
import ru.calvovel.android.filters.domain.FacetsList

interface FiltersNavigator {
    fun openFilters(url: String, facetsList: FacetsList, sourceInternal: String)
    fun openLanguageFilters(languages: List<FacetData>, title: String)
}
