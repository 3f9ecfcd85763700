/*
 * Process-wide holder for the last search result, kept for one query at a time, plus a search id.
 * A lookup returns the stored map only when its query equals the stored query exactly.
 */
package ru.calvovel.search

import java.util.UUID
import ru.calvovel.search.domain.models.SearchResponse
import ru.calvovel.search.ui.SearchTypeScreen

object SearchManager {
    private var lastResult: Pair<String, Map<SearchTypeScreen, SearchResponse>?>? = null
    /**
     * Generated when the object is first used and regenerated on each clearResult call.
     */
    var searchId: String = UUID.randomUUID().toString()
        private set

    fun addSearchResult(query: String, searchResponse: Map<SearchTypeScreen, SearchResponse>?) {
        // Replaces any earlier entry; a null response is stored too and reads back as null.
        lastResult = Pair(query,  searchResponse)
    }

    fun clearResult(){
        lastResult = null
        searchId = UUID.randomUUID().toString()
    }

    fun getSearchResult(query: String?): Map<SearchTypeScreen, SearchResponse>? {
        if (query == null) return null

        return if (lastResult?.first == query) {
            lastResult?.second
        } else {
            null
        }
    }
}
