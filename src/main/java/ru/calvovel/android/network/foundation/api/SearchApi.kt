/*
 * Declares search calls: filtered results fetched from a full URL the caller builds, and text
 * suggestions for a query string.
 */
package ru.calvovel.android.network.foundation.api

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import retrofit2.http.Url
import ru.calvovel.android.network.foundation.models.search.BaseSearchResponse
import ru.calvovel.android.network.foundation.models.search.BaseSearchSuggestionsResponse

interface SearchApi {

    /**
     * url replaces the base path entirely; clientHost defaults to null, and Retrofit then leaves
     * out the client-host header.
     */
    @GET
    suspend fun getFilterableSearchResults(
        @Url url: String,
        @Header("client-host") clientHost: String? = null,
    ): BaseSearchResponse

    @GET("foundation/api/search/suggestions")
    suspend fun getSearchSuggestions(
        @Query("q") query: String
    ): BaseSearchSuggestionsResponse

}
