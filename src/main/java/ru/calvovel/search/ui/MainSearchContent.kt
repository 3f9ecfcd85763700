/*
 * States of the search screen's main area. Only Data keeps per-tab results, keyed by screen, and a
 * tab missing from the map reads as empty content.
 */
package ru.calvovel.search.ui

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

sealed interface MainSearchContent {
    data object Loading : MainSearchContent
    data object Error : MainSearchContent
    data object Dashboard : MainSearchContent
    data class Data(
        val results: Map<SearchTypeScreen, ChildSearchResultContent> = emptyMap()
    ) : MainSearchContent

    /**
     * Both hint states carry adapter items that are ready to show.
     */
    data class SearchWithHistoryAndPopularHints(
        val hints: List<DelegateAdapterItem> = emptyList()
    ) : MainSearchContent

    data class SearchWithSuggestionsForQuery(
        val hints: List<DelegateAdapterItem> = emptyList()
    ) : MainSearchContent
}
