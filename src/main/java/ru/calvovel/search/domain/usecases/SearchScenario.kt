/*
 * Routes a search to one of five use cases chosen by screen type, passing the query, paging
 * window, correction flag and an API host. It then folds the Either result into a
 * SearchResultDomain state. The host is resolved again on each search from the domain helper. HTTP
 * failures become ServerError, a lost connection becomes NetworkError, and a response is wrapped
 * in Success.
 */
package ru.calvovel.search.domain.usecases

import ru.calvovel.android.core.models.domain.FilterQuery
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.extractHost
import ru.calvovel.android.network.helper.LTDomainHelper
import ru.calvovel.android.network.util.isSubscriptionDomain
import ru.calvovel.search.domain.models.SearchResponse
import ru.calvovel.search.presentation.models.SearchResultDomain
import ru.calvovel.search.ui.SearchTypeScreen

class SearchScenario(
    private val getCollectionsResultsUseCase: GetCollectionsResultsUseCase,
    private val getGenresResultsUseCase: GetGenresAndTagsResultsUseCase,
    private val getPersonsResultsUseCase: GetPersonsResultsUseCase,
    private val getSequencesResultsUseCase: GetSequencesResultsUseCase,
    private val domainHelper: LTDomainHelper,
    private val getAllBooksResultUseCase: GetAllBooksResultUseCase
) {

    // Host of the main endpoint on the subscription domain, otherwise of the changed endpoint
     fun resolveApiHost(): String {
        val isSubscriptionDomain = isSubscriptionDomain()
        // extractHost can yield null, and orEmpty keeps the return type non-null, so callers
        // always receive a String host.
        return if (isSubscriptionDomain) domainHelper.mainEndpoint.url.extractHost().orEmpty() else domainHelper.changedEndpoint.url.extractHost().orEmpty()
    }

    suspend fun getSearchResult(
        searchTypeScreen: SearchTypeScreen,
        startIndex: Int,
        count: Int,
        query: String,
        ignoreCorrection: Boolean?,
        fastFilters: List<FilterQuery> = listOf()
    ): SearchResultDomain {
        val result = when (searchTypeScreen) {
            // resolveApiHost sits inside each branch, so only the chosen branch evaluates it, and
            // it runs once per search.
            SearchTypeScreen.GENRE -> getGenresResultsUseCase(query, startIndex, count, ignoreCorrection, resolveApiHost())
            SearchTypeScreen.AUTHOR -> getPersonsResultsUseCase(query, startIndex, count, ignoreCorrection, resolveApiHost())
            SearchTypeScreen.SEQUENCE -> getSequencesResultsUseCase(query, startIndex, count, ignoreCorrection, resolveApiHost())
            SearchTypeScreen.COLLECTIONS -> getCollectionsResultsUseCase(query, startIndex, count, ignoreCorrection, resolveApiHost())
            // Only the all-books search forwards fastFilters; the other screens drop them
            // silently.
            SearchTypeScreen.ALL_BOOKS -> getAllBooksResultUseCase(query, startIndex, count, ignoreCorrection, resolveApiHost(), fastFilters)
            // The tab-less result screens have no use case here.
            else -> throw IllegalArgumentException("Unsupported search screen: $searchTypeScreen")
        }
        return result.mapToUiState()
    }

    /**
     * This extension is declared as a member, so it resolves only where a SearchScenario is in
     * scope as a receiver.
     */
    fun Either<NetworkFailure, SearchResponse>.mapToUiState(): SearchResultDomain {
        return when (this) {
            is Either.Left -> {
                // This when is used as an expression with no else, so it must name every
                // NetworkFailure case; a new failure case needs its own branch here.
                when (value) {
                    is NetworkFailure.HttpFailure -> SearchResultDomain.ServerError
                    is NetworkFailure.NoConnection -> SearchResultDomain.NetworkError
                }
            }
            is Either.Right -> {
                SearchResultDomain.Success(value)
            }
        }
    }

}
