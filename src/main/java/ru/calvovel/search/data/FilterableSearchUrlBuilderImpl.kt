/*
 * Builds the relative search request URL from the query, the result types, paging, the correction
 * and library switches, and any fast filters. Parameters are appended in a fixed order, and
 * repeated keys are allowed.
 */
package ru.calvovel.search.data

import android.net.Uri
import ru.calvovel.android.core.models.domain.FilterQuery
import ru.calvovel.search.domain.FilterableSearchUrlBuilder
import ru.calvovel.search.domain.models.SearchType

class FilterableSearchUrlBuilderImpl : FilterableSearchUrlBuilder {

    override fun buildUrl(
        query: String,
        types: List<SearchType>,
        offset: Int?,
        limit: Int?,
        correction: Boolean?,
        filterByBiblio: Int?,
        fastFilters: List<FilterQuery>
    ): String {
        // The path is relative, so callers must resolve it against their own base host.
        val result = Uri.parse("/foundation/api/search").buildUpon()
        result.appendQueryParameter("q", query)
        for(type in types) {
            // Each type becomes its own "types" parameter. For example, two types give
            // types=A&types=B.
            result.appendQueryParameter("types", type.toString())
        }
        offset?.let {
            result.appendQueryParameter("offset", it.toString())
        }
        limit?.let {
            result.appendQueryParameter("limit", it.toString())
        }
        // Unlike offset and limit, this parameter is always appended. Its value is
        // correction.toString().
        result.appendQueryParameter("skip_correction", correction.toString())
        filterByBiblio?.let {
            result.appendQueryParameter("filter_by_libraries", filterByBiblio.toString())
        }
        result.appendQueryParameter("show_unavailable", "true")
        // Fast filters come last, with names and values used as given. A name repeated here or
        // matching an earlier key adds another parameter.
        fastFilters.forEach {
            result.appendQueryParameter(it.name, it.value)
        }
        return result.build().toString()
    }

}
