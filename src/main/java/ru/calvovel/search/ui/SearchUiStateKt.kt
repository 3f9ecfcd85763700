@file:JvmName("SearchUiStateKt")

package ru.calvovel.search.ui

/**
 * Returns an [EnumForContentStateRestoration] value that corresponds to the current
 * [MainSearchContent] state.
 *
 * @return The corresponding [EnumForContentStateRestoration] for the current state.
 */
fun MainSearchContent.getEnumValueForStateRestoration(): EnumForContentStateRestoration = when (this) {
    // Object states map directly, while states that carry data are matched by type, so their
    // payload never changes the result. The when has no else branch, so adding a MainSearchContent
    // subtype stops this from compiling until it is mapped.
    MainSearchContent.Dashboard -> EnumForContentStateRestoration.DASHBOARD
    is MainSearchContent.SearchWithHistoryAndPopularHints -> EnumForContentStateRestoration.SEARCH_WITH_HISTORY_AND_POPULAR_HINTS
    is MainSearchContent.SearchWithSuggestionsForQuery -> EnumForContentStateRestoration.SEARCH_WITH_SUGGESTIONS_FOR_QUERY
    MainSearchContent.Loading -> EnumForContentStateRestoration.LOADING
    is MainSearchContent.Data -> EnumForContentStateRestoration.DATA
    MainSearchContent.Error -> EnumForContentStateRestoration.ERROR
}
