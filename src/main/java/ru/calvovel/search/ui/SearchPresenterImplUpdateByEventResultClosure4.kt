/*
 * Redraws stored search results: for each screen type with a saved response, the presenter updates
 * its view with that response.
 */
package ru.calvovel.search.ui

import kotlinx.coroutines.CoroutineScope

internal class SearchPresenterImplUpdateByEventResultClosure4(
    private val presenter: SearchPresenterImpl,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Entries whose response is null are skipped.
        presenter.searchResponses.forEach { (typeScreen, response) ->
            response?.let {
                presenter.updateViewWithResponse(typeScreen, response)
            }
        }
    }
}
