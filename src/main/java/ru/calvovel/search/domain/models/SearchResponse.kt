/*
 * Holds one page of search results and can merge a later page's results into it.
 */
package ru.calvovel.search.domain.models

import ru.calvovel.android.core.models.SearchItem
import ru.calvovel.android.domain.models.SearchCorrectionInfo
import ru.calvovel.android.filters.domain.CounterInfoDomain
import ru.calvovel.android.filters.domain.FacetsList

data class SearchResponse(
    val searchQuery: String,
    val data: List<SearchItem>,
    val correctionInfo: SearchCorrectionInfo?,
    val counter: CounterInfoDomain?,
    val nextPage: Int,
    val facetsList: FacetsList,
) {
    /**
     * Keeps this page's query, correction and facets, appends the other page's items after its
     * own, and takes the other page's counter and nextPage, so pages merged in order end with the
     * latest paging state.
     */
    fun copyWithAdditionSearchResult(otherSearchResponse: SearchResponse) =
        this.copy(
            searchQuery = this.searchQuery,
            data = this.data + otherSearchResponse.data,
            correctionInfo = this.correctionInfo,
            counter = otherSearchResponse.counter,
            nextPage = otherSearchResponse.nextPage,
            facetsList = this.facetsList
        )

    companion object {
        const val SEARCH_RESULT_END = -1
    }
}
