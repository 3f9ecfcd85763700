/*
 * Fetches one page of results for a screen type after a pause, then sends the outcome to the
 * presenter's success or error handler.
 */
package ru.calvovel.search.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import ru.calvovel.search.presentation.models.SearchResultDomain

// Запрашивает результаты поиска с задержкой 300 мс и передаёт их в обработчики.
internal class SearchPresenterImplRequestSearchResponseClosure(
    val presenter: SearchPresenterImpl,
    val searchTypeScreen: SearchTypeScreen,
    val startIndex: Int,
    val count: Int,
    val text: String,
    val ignoreCorrection: Boolean?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // If the job is cancelled during this wait, delay throws CancellationException and no
        // request is sent.
        delay(300L)
        // Only the request gets trimmed text; handleSuccess receives the text unchanged.
        val result = presenter.searchScenario.getSearchResult(
            searchTypeScreen,
            startIndex,
            count,
            text.trim(),
            ignoreCorrection
        )
        // A job cancelled while the request ran drops its result and calls no handler.
        if (scope.isActive.not()) return
        // handleError's last argument is true for server errors and false for network errors.
        when (result) {
            is SearchResultDomain.Success -> presenter.handleSuccess(
                result.data,
                searchTypeScreen,
                startIndex,
                text
            )

            is SearchResultDomain.ServerError -> presenter.handleError(
                searchTypeScreen,
                startIndex,
                true
            )

            is SearchResultDomain.NetworkError -> presenter.handleError(
                searchTypeScreen,
                startIndex,
                false
            )
        }
    }
}
