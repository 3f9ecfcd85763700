/*
 * Loads one page of search results for a single screen type as a suspend lambda. It asks the view
 * model's search scenario for 20 items, using the trimmed query and that screen type's chosen fast
 * filters. On success it sends analytics and then passes the data to the view model. On a network
 * or server error it updates either the whole screen's content or only that screen type.
 */
package ru.calvovel.search.ui.searhwithdashboard

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.search.presentation.models.SearchResultDomain
import ru.calvovel.search.ui.SearchTypeScreen

internal class FilterableSearchViewModelForAbLoadResultForASearchScreenTypeClosure(
    private val viewModel: FilterableSearchViewModelForAb,
    private val searchTypeScreen: SearchTypeScreen,
    private val startIndex: Int,
    private val text: String,
    private val ignoreCorrection: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        return when (
            val result = viewModel.searchScenario.getSearchResult(
                searchTypeScreen = searchTypeScreen,
                startIndex = startIndex,
                count = 20,
                query = text.trim(),
                ignoreCorrection = ignoreCorrection,
                fastFilters = viewModel.getChosenFilters(searchTypeScreen)
            )
        ) {
            is SearchResultDomain.Success -> {
                val cachedData = result.data
                // Analytics get the untrimmed text and the page's start index, and are sent before
                // the state is updated.
                viewModel.sendSearchResultAnalytics(cachedData, text, searchTypeScreen, startIndex)
                viewModel.handleSuccessForScreenType(cachedData, searchTypeScreen)
            }
            is SearchResultDomain.NetworkError, is SearchResultDomain.ServerError -> {
                // A full-screen error only replaces the initial loading state; otherwise the error is shown per screen type
                if (viewModel.uiState.value.content is MainSearchContent.Loading) {
                    viewModel.setState(viewModel.uiState.value.copy(content = MainSearchContent.Error))
                } else {
                    // The start index goes along with the screen type when setting the per-screen
                    // error state.
                    viewModel.setErrorStateForSearchTypeScreen(startIndex, searchTypeScreen)
                }
            }
        }
    }
}
