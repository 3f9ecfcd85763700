/*
 * Redisplays a stored response on the result view, using the view's state and the presenter's
 * per-screen update flag to pick the two refresh flags.
 */
package ru.calvovel.search.ui

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.search.domain.models.SearchResponse

// Показывает сохранённый результат поиска при возврате на экран.
internal class SearchPresenterImplOnOnSearchViewResumeClosure1x2x1(
    val searchResultFragment: SearchResultView,
    val response: SearchResponse,
    val adapterItems: List<DelegateAdapterItem>,
    val presenter: SearchPresenterImpl,
    val searchTypeScreen: SearchTypeScreen
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The fourth argument is true when the view lacks a result for presenter.query or its
        // items differ; the fifth is true when the flag is set or the items match. Example:
        // matching items with a result give false, true.
        searchResultFragment.showResult(
            response.searchQuery,
            response.correctionInfo,
            adapterItems,
            searchResultFragment.hasResult(presenter.query).not() ||
                    searchResultFragment.areDataEquals(adapterItems).not(),
            presenter.updateSearchView[searchTypeScreen] == true ||
                    searchResultFragment.areDataEquals(adapterItems)
        )
    }
}
