/*
 * Passes the query straight to SearchApi and returns its response unchanged. Any exception from
 * the call reaches the caller uncaught.
 */
package ru.calvovel.search.suggestions.data

import ru.calvovel.android.network.foundation.api.SearchApi
import ru.calvovel.android.network.foundation.models.search.BaseSearchSuggestionsResponse

class SearchSuggestionsRemoteDataSource(
    private val searchApi: SearchApi,
) {
    suspend fun fetch(query: String): BaseSearchSuggestionsResponse {
        return searchApi.getSearchSuggestions(query)
    }
}
