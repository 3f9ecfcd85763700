/*
 * Runs one search request for a given result screen and turns its callback into a coroutine
 * result. loadResult creates a CompletableDeferred and starts the LTCatalitClient request that
 * matches searchTypeScreen. The success callback completes it with the response, and the error
 * callback completes it with null. getSearchResult simply awaits that Deferred, so callers see a
 * failed request as a null result, not as an exception.
 */
package ru.calvovel.search.ui

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

import ru.calvovel.android.core.di.CoreDependencyStorage
import ru.calvovel.android.core.di.app.AppConfiguration
import ru.calvovel.android.network.catalit.LTCatalitClient
import ru.calvovel.android.network.response.LTSearchResponse

class SearchLoader {
    /**
     * Suspends until the chosen request calls back, then returns the response, or null when the
     * request reports an error.
     */
    suspend fun getSearchResult(
        searchTypeScreen: SearchTypeScreen,
        startIndex: Int,
        count: Int,
        query: String
    ): LTSearchResponse? {
        return loadResult(searchTypeScreen, startIndex, count, query).await()
    }

    fun loadResult(
        searchTypeScreen: SearchTypeScreen,
        startIndex: Int,
        count: Int,
        query: String
    ): Deferred<LTSearchResponse?> {
        // Completed only from the client's callbacks, so this Deferred is returned before any
        // response arrives. CompletableDeferred.complete ignores every call after the first.
        val result = CompletableDeferred<LTSearchResponse?>()
        // Each branch shown starts exactly one request, and both callbacks of that request
        // complete the same result.
        when (searchTypeScreen) {
            SearchTypeScreen.ALL_RESULTS -> {
                LTCatalitClient.getInstance().requestSearchResults(
                        query, count, startIndex,
                        { response -> result.complete(response) },
                        { _, _ -> result.complete(null) }
                )
            }
            SearchTypeScreen.EBOOK -> {
                // Identity comparison against the LISTEN configuration. That configuration uses
                // requestSearchReadResults and any other uses requestSearchBooks; both pass 1 as
                // the extra argument.
                if (CoreDependencyStorage.coreDependency.appConfiguration === AppConfiguration.LISTEN) {
                    LTCatalitClient.getInstance().requestSearchReadResults(
                            query, startIndex, count, 1,
                            { response -> result.complete(response) }, { _, _ -> result.complete(null) }
                    )
                } else {
                    LTCatalitClient.getInstance().requestSearchBooks(
                            query, count, startIndex, 1,
                            { response -> result.complete(response) }, { _, _ -> result.complete(null) }
                    )
                }
            }
            SearchTypeScreen.AUDIOBOOK -> {
                val apptype = CoreDependencyStorage.coreDependency.aType
                // When aType equals 1, the listen-results request is used, otherwise
                // requestSearchBooks. Both branches pass 2 where the ebook branch passes 1.
                if (apptype == 1)
                    LTCatalitClient.getInstance().requestSearchListenResults(
                            query, count, startIndex, 2,
                            { response -> result.complete(response) }, { _, _ -> result.complete(null) }
                    )
                else
                    LTCatalitClient.getInstance().requestSearchBooks(
                            query, count, startIndex, 2,
                            { response -> result.complete(response) }, { _, _ -> result.complete(null) }
                    )
            }
            // Unlike the other branches, genre search forwards aType itself to the client.
            SearchTypeScreen.GENRE -> {
                LTCatalitClient.getInstance().requestSearchGenres(
                        query, count, startIndex,
                        CoreDependencyStorage.coreDependency.aType, { response -> result.complete(response) },
                        { _, _ -> result.complete(null) }
                )
            }
            SearchTypeScreen.AUTHOR -> {
                LTCatalitClient.getInstance().requestSearchAuthors(
                        query, count, startIndex,
                        { response -> result.complete(response) }, { _, _ -> result.complete(null) }
                )
            }
            SearchTypeScreen.SEQUENCE -> {
                LTCatalitClient.getInstance().requestSearchSequences(
                        query, count, startIndex,
                        { response -> result.complete(response) }, { _, _ -> result.complete(null) }
                )
            }
            SearchTypeScreen.BIBLIO -> {
                LTCatalitClient.getInstance().requestSearchBiblioResults(
                        query, count, startIndex,
                        { response -> result.complete(response) }, { _, _ -> result.complete(null) }
                )
            }

        }
        return result
    }
}
