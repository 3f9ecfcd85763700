/*
 * Chooses the first screen content from the last saved content-state value. Empty-query and
 * loading states rebuild the history-and-hints screen, and suggestion and data states reload for
 * the user-entered query. Dashboard, error and a missing value set state directly.
 */
package ru.calvovel.search.ui.searhwithdashboard

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.search.ui.EnumForContentStateRestoration

/**
 * Restores the screen content from the last saved search state.
 */
class FilterableSearchViewModelForAbDecideInitialStateClosure(
    private val viewModel: FilterableSearchViewModelForAb
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            when (getLastSearchStateContent()) {
                EnumForContentStateRestoration.SEARCH_WITH_HISTORY_AND_POPULAR_HINTS,
                EnumForContentStateRestoration.LOADING,
                -> {
                    // LOADING is not resumed; it falls back to the empty-query screen.
                    setStateForEmptyQuery()
                }

                EnumForContentStateRestoration.SEARCH_WITH_SUGGESTIONS_FOR_QUERY -> {
                    loadSuggestionsForAQueryInternal(getUserEnteredQuery())
                }

                // A null saved value is handled like DASHBOARD, which shows the dashboard with
                // default state fields.
                EnumForContentStateRestoration.DASHBOARD,
                null,
                -> {
                    setState(
                        SearchUiState(
                            content = MainSearchContent.Dashboard,
                        )
                    )
                }

                EnumForContentStateRestoration.DATA -> {
                    loadDataForAQuery(getUserEnteredQuery(), true)
                }

                EnumForContentStateRestoration.ERROR -> {
                    // Only the error case puts the query text back into state here. The cursor
                    // goes to the end, so a query "abc" gets TextRange(3).
                    setState(
                        SearchUiState(
                            query = TextFieldValue(
                                getUserEnteredQuery(),
                                TextRange(getUserEnteredQuery().length),
                            ),
                            content = MainSearchContent.Error,
                        )
                    )
                }
            }
        }
    }
}
