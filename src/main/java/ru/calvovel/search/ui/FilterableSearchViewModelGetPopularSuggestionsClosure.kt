/*
 * Fetches popular search hints once and caches them on the model as suggestion items.
 */
package ru.calvovel.search.ui

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.utils.Either
import ru.calvovel.search.popularsearches.domain.scenario.GetPopularSearchListScenario
import ru.calvovel.search.presentation.items.suggest.SearchSuggestPopularItem

internal class FilterableSearchViewModelGetPopularSuggestionsClosure(
    private val model: FilterableSearchViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // When the cache already has hints, no request is made. An empty fetched list leaves the
        // cache empty, so the next call fetches again.
        if (model.popularHints.isNotEmpty()) return
        // A Left result is ignored and the cache stays unchanged.
        when (val result = model.getPopularSearchListScenario()) {
            is Either.Left -> {}
            is Either.Right -> {
                val hints = result.value as
                    GetPopularSearchListScenario.PopularSearchList
                val items = hints.list.map {
                    SearchSuggestPopularItem(it)
                }
                model.popularHints = items
                // The empty-query state is rebuilt only while the screen shows history with
                // popular hints, so other screens are left alone.
                if (model.uiState.value.content is MainSearchContent.SearchWithHistoryAndPopularHints)
                    model.setStateForEmptyQuery()
                Either.Right(Unit)
            }
        }
    }
}
