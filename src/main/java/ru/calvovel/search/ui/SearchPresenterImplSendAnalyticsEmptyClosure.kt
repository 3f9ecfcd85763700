/*
 * Reports an empty response's query to searchAnalyticsOld, with the screen type sent as its
 * toString() value.
 */
package ru.calvovel.search.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import ru.calvovel.search.domain.models.SearchResponse

// Через 2 секунды отправляет аналитику, если результат поиска пуст.
internal class SearchPresenterImplSendAnalyticsEmptyClosure(
    val response: SearchResponse,
    val presenter: SearchPresenterImpl,
    val text: String,
    val searchTypeScreen: SearchTypeScreen
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // If the job is cancelled during this wait, delay throws CancellationException and nothing
        // is tracked.
        delay(2000L)
        if (response.data.isEmpty()) {
            presenter.searchAnalyticsOld.trackEmptySearchTab(text, searchTypeScreen.toString())
        }
    }
}
