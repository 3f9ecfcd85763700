/*
 * Forwards a single suggestions request to SearchApi, passing a fixed empty argument, and returns
 * the raw response unparsed.
 */
package ru.calvovel.search.popularsearches.data

import ru.calvovel.android.network.foundation.api.SearchApi
import ru.calvovel.android.network.foundation.models.search.BaseSearchSuggestionsResponse

internal class PopularSearchesRemoteDataSource(
    private val searchApi: SearchApi
) {
    suspend fun fetch(): BaseSearchSuggestionsResponse {
        return searchApi.getSearchSuggestions("")
    }
}
