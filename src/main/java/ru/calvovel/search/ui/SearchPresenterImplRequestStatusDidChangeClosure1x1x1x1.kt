/*
 * Uses only the entry's key as the screen type. The shown data and query come from the separate
 * response field, not from the entry's value, and the start index is 0.
 */
package ru.calvovel.search.ui

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.search.domain.models.SearchResponse

// Повторно показывает результат поиска для экрана с запросом.
internal class SearchPresenterImplRequestStatusDidChangeClosure1x1x1x1(
    val presenter: SearchPresenterImpl,
    val screenToResponse: Map.Entry<SearchTypeScreen, SearchResponse>,
    val response: SearchResponse
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.showSearchResult(
            screenToResponse.key,
            0,
            response,
            response.searchQuery
        )
    }
}
