/*
 * Declares how a query, its search types, paging, correction flag and filters are built into one
 * URL string.
 */
package ru.calvovel.search.domain

import ru.calvovel.android.core.models.domain.FilterQuery
import ru.calvovel.search.domain.models.SearchType

interface FilterableSearchUrlBuilder {
    /**
     * The last two parameters have defaults, so callers may leave out biblio filtering and
     * filters.
     */
    fun buildUrl(
        query: String,
        types: List<SearchType>,
        offset: Int?,
        limit: Int?,
        correction: Boolean?,
        filterByBiblio: Int? = null,
        fastFilters: List<FilterQuery> = emptyList()
    ): String
}
