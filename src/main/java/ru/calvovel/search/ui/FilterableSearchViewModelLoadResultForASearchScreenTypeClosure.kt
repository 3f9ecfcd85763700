/*
 * Loads one page of search results for a single search screen and folds the outcome into the view
 * model's state. Invoking it trims the query, adds that screen's chosen fast filters and asks the
 * search scenario for a page of PAGE_COUNT items starting at startIndex. Network and server errors
 * share one branch, while a success is reported to analytics before the screen-specific success
 * handler applies the data.
 */
package ru.calvovel.search.ui

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.search.presentation.models.SearchResultDomain

internal class FilterableSearchViewModelLoadResultForASearchScreenTypeClosure(
    private val viewModel: FilterableSearchViewModel,
    private val searchTypeScreen: SearchTypeScreen,
    private val startIndex: Int,
    private val text: String,
    private val ignoreCorrection: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            val searchResult = searchScenario.getSearchResult(
                searchTypeScreen = searchTypeScreen,
                startIndex = startIndex,
                count = PAGE_COUNT,
                query = text.trim(),
                ignoreCorrection = ignoreCorrection,
                fastFilters = getChosenFilters(searchTypeScreen),
            )
            when (searchResult) {
                is SearchResultDomain.NetworkError,
                is SearchResultDomain.ServerError,
                -> {
                    // Only while the whole content is still Loading is there nothing on screen to
                    // keep, so the entire content turns to Error; otherwise results are already
                    // shown and only the page at this offset is marked failed for this screen.
                    val isInitialScreenIsLoading = _uiState.value.content is MainSearchContent.Loading
                    if (isInitialScreenIsLoading) {
                        val newState =
                            _uiState.value.copy(content = MainSearchContent.Error)
                        setState(newState)
                    } else {
                        setErrorStateForSearchTypeScreen(
                            offset = startIndex,
                            screen = searchTypeScreen,
                        )
                    }
                }
                is SearchResultDomain.Success -> {
                    // Analytics gets the untrimmed text, while the request above used the trimmed
                    // query.
                    sendSearchResultAnalytics(
                        response = searchResult.data,
                        query = text,
                        screen = searchTypeScreen,
                        offset = startIndex,
                    )
                    handleSuccessForScreenType(
                        response = searchResult.data,
                        screen = searchTypeScreen,
                    )
                }
            }
        }
    }
}

/**
 * Page size for every request; the next page's startIndex comes from the caller.
 */
private const val PAGE_COUNT = 20
