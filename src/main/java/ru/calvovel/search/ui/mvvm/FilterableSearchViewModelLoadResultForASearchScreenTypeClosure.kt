/*
 * Runs one page of search for a given screen type through the view model's search scenario and
 * sends the outcome to its error or success handlers. As a suspend (CoroutineScope) -> Unit it can
 * be passed where a coroutine body is expected, and all work goes through the view model's members
 * via with.
 */
package ru.calvovel.search.ui.mvvm

import kotlinx.coroutines.CoroutineScope

import ru.calvovel.search.presentation.models.SearchResultDomain
import ru.calvovel.search.ui.SearchTypeScreen

internal class FilterableSearchViewModelLoadResultForASearchScreenTypeClosure(
    private val viewModel: FilterableSearchViewModel,
    private val searchTypeScreen: SearchTypeScreen,
    private val startIndex: Int,
    private val text: String,
    private val ignoreCorrection: Boolean) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            // 20 results are requested per page
            val result = searchScenario.getSearchResult(searchTypeScreen, startIndex,
                20, text.trim(), ignoreCorrection,
                getChosenFilters(searchTypeScreen))
            // Network and server errors share one error path, which receives the page's startIndex
            // along with the screen type.
            when (result) {
                is SearchResultDomain.NetworkError, is SearchResultDomain.ServerError -> {
                    setErrorState(startIndex, searchTypeScreen)
                }
                is SearchResultDomain.Success -> {
                    // Analytics receives the untrimmed text, while the request above sent
                    // text.trim(), so "  shoes " is searched as "shoes" but reported as typed.
                    sendSearchResultAnalytics(result.data, text, searchTypeScreen, startIndex)
                    handleSuccessForScreenType(result.data, searchTypeScreen)
                }
            }
        }
    }
}
