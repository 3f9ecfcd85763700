/*
 * Suspend block that redraws the view from the presenter's stored search responses, one screen
 * type at a time.
 */
package ru.calvovel.search.ui

import kotlinx.coroutines.CoroutineScope

internal class SearchPresenterImplHandleUserArtEventClosure1x3(
    private val presenter: SearchPresenterImpl,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.searchResponses.forEach { (searchTypeScreen, response) ->
            if (response != null) {
                presenter.updateViewWithResponse(searchTypeScreen, response)
            }
        }
    }
}
