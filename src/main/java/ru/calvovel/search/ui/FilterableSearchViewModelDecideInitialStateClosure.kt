/*
 * Restores the search screen when it first opens by reading the stored kind of the last content
 * and mapping it to a model call. Some kinds set a ready SearchUiState directly, while others
 * reload suggestions or data for the stored user query.
 */
package ru.calvovel.search.ui

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.CoroutineScope

internal class FilterableSearchViewModelDecideInitialStateClosure(
    private val model: FilterableSearchViewModel
) : suspend (CoroutineScope) -> Unit {
    /**
     * decide what to do on initial search screen open
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (model.getLastSearchStateContent()) {
            EnumForContentStateRestoration.SEARCH_WITH_HISTORY_AND_POPULAR_HINTS -> {
                model.setStateForEmptyQuery()
            }
            EnumForContentStateRestoration.SEARCH_WITH_SUGGESTIONS_FOR_QUERY -> {
                // The suggestions are loaded again for the saved query rather than restored from a
                // saved list.
                model.loadSuggestionsForAQueryInternal(model.getUserEnteredQuery())
            }
            EnumForContentStateRestoration.DASHBOARD -> {
                val state = SearchUiState(
                    content = MainSearchContent.Dashboard
                )
                model.setState(state)
            }
            EnumForContentStateRestoration.DATA -> {
                model.loadDataForAQuery(model.getUserEnteredQuery())
            }
            // A stored LOADING state is not resumed and falls back to the same empty-query state
            // as the history-and-hints case.
            EnumForContentStateRestoration.LOADING -> model.setStateForEmptyQuery()
            EnumForContentStateRestoration.ERROR -> {
                // The query is kept in the field with the cursor after its last character, so
                // "abc" gives TextRange(3).
                val state = SearchUiState(
                    TextFieldValue(
                        text = model.getUserEnteredQuery(),
                        selection = TextRange(model.getUserEnteredQuery().length)
                    ),
                    content = MainSearchContent.Error
                )
                model.setState(state)
            }
            // With no stored kind, the screen opens on the same Dashboard state as the DASHBOARD
            // branch.
            null -> {
                val state =SearchUiState(
                    content = MainSearchContent.Dashboard
                )
                model.setState(state)
            }
        }

    }
}
