/*
 * Suspend block that hides the footer loading indicator of one result view when the presenter has
 * flagged that view's screen type for update.
 */
package ru.calvovel.search.ui

import kotlinx.coroutines.CoroutineScope

internal class SearchPresenterImplOnOnSearchViewResumeClosure1x1(
    private val presenter: SearchPresenterImpl,
    private val searchTypeScreen: SearchTypeScreen,
    private val searchResultFragment: SearchResultView,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A missing map entry yields null, which is not true, so the footer is left unchanged.
        if (presenter.updateSearchView[searchTypeScreen] == true) {
            searchResultFragment.updateFooterLoading(false)
        }
    }
}
