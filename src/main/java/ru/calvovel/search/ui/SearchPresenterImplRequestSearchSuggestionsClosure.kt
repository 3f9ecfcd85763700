/*
 * Sends a Left result from the suggestions use case to the no-network handler and passes a Right
 * result's value to the suggestion list handler.
 */
package ru.calvovel.search.ui

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.utils.Either

// Запрашивает поисковые подсказки.
internal class SearchPresenterImplRequestSearchSuggestionsClosure(
    val presenter: SearchPresenterImpl,
    val query: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (val result = presenter.searchSuggestionsUseCase(query)) {
            is Either.Left -> presenter.handleNoNetworkError()

            is Either.Right -> presenter.handleSearchSuggestList(result.value)
        }
    }
}
