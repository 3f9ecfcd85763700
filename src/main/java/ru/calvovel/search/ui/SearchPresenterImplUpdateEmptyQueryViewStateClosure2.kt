/*
 * Hands a prepared empty-query view state to the presenter's current view, as a suspendable block
 * whose coroutine scope goes unused.
 */
package ru.calvovel.search.ui

import kotlinx.coroutines.CoroutineScope

internal class SearchPresenterImplUpdateEmptyQueryViewStateClosure2(
    private val presenter: SearchPresenterImpl,
    private val newViewState: SearchView.ViewState.EmptyQuery,
) : suspend (CoroutineScope) -> Unit? {

    // Yields null when no view is attached.
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        return presenter.view?.updateViewState(newViewState)
    }
}
