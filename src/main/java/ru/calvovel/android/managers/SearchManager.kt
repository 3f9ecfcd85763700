/*
 * Caches only the most recent search, one query paired with its LTSearchResponse, in a single
 * shared instance; each add replaces the previous pair.
 */
package ru.calvovel.android.managers

import ru.calvovel.android.network.response.LTSearchResponse

class SearchManager private constructor() {
    private var lastSearch: Pair<String, LTSearchResponse>? = null

    fun addSearchResult(query: String, searchResponse: LTSearchResponse) {
        lastSearch = Pair(query, searchResponse)
    }

    fun clearResult() {
        lastSearch = null
    }

    fun getSearchResult(query: String?): LTSearchResponse? {
        if (query == null) { return null }
        // Hits only when the stored query equals the argument exactly, so any difference in case
        // or whitespace misses.
        return lastSearch?.let { (queryString, response) ->
            if(queryString == query) { response } else { null }
        }
    }

    companion object {
        val instance: SearchManager = SearchManager()
    }
}
