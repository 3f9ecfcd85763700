/*
 * Turns one search response into adapter items, then, on the presenter's UI dispatcher, hides
 * loading and hints and shows the results for one screen type.
 */
package ru.calvovel.search.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import ru.calvovel.search.domain.models.SearchResponse

internal class SearchPresenterImplUpdateViewWithResponseClosure(
    private val presenter: SearchPresenterImpl,
    private val response: SearchResponse,
    private val searchTypeScreen: SearchTypeScreen,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Items are built in the calling context, before the switch to the UI dispatcher.
        val list = presenter.makeAdapterItems(
            response,
            searchTypeScreen,
            false
        )
        withContext(presenter.uiDispatcher) {
            presenter.view?.updateFullScreenLoading(false)
            presenter.view?.updateHintsVisibility(false)
            // Nothing is shown if no results view is registered for this screen type.
            presenter.searchResultsView[searchTypeScreen]?.updateResult(
                response.searchQuery,
                response.correctionInfo,
                list
            )
        }
    }
}
