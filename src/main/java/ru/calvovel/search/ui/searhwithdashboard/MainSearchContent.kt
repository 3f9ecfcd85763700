/*
 * Lists the states the search content can be in, and the states that carry data default to empty
 * collections, so each can be built without arguments.
 */
package ru.calvovel.search.ui.searhwithdashboard

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.search.ui.SearchTypeScreen

sealed interface MainSearchContent {
    data object Dashboard : MainSearchContent

    data object Loading : MainSearchContent

    /**
     * Results are keyed by search type, so each type holds at most one child result.
     */
    data class Data(
        val results: Map<SearchTypeScreen, ChildSearchResultContent> = mapOf()
    ) : MainSearchContent

    data class SearchWithSuggestionsForQuery(
        val hints: List<DelegateAdapterItem> = listOf()
    ) : MainSearchContent

    data class SearchWithHistoryAndPopularHints(
        val hints: List<DelegateAdapterItem> = listOf()
    ) : MainSearchContent

    data object Error : MainSearchContent
}
