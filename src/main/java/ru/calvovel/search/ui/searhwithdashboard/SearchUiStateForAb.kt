/*
 * Maps each search content state to the enum value used to restore it, dropping any payload the
 * state carries.
 */
package ru.calvovel.search.ui.searhwithdashboard

import ru.calvovel.search.ui.EnumForContentStateRestoration

/**
 * The when is exhaustive over the sealed interface, so adding a content state fails compilation
 * until it gets a mapping here.
 */
fun MainSearchContent.getEnumValueForStateRestoration(): EnumForContentStateRestoration =
    when (this) {
        is MainSearchContent.Data -> EnumForContentStateRestoration.DATA
        MainSearchContent.Loading -> EnumForContentStateRestoration.LOADING
        is MainSearchContent.SearchWithHistoryAndPopularHints -> EnumForContentStateRestoration.SEARCH_WITH_HISTORY_AND_POPULAR_HINTS
        is MainSearchContent.SearchWithSuggestionsForQuery -> EnumForContentStateRestoration.SEARCH_WITH_SUGGESTIONS_FOR_QUERY
        MainSearchContent.Error -> EnumForContentStateRestoration.ERROR
        MainSearchContent.Dashboard -> EnumForContentStateRestoration.DASHBOARD
    }
