/*
 * Sends search-suggestion clicks through AnalyticWrapper. Each method builds a small parameter map
 * and tracks it under a key from the companion object. Suggestion clicks and popular-search clicks
 * share one key, while history clicks have their own key.
 */
package ru.calvovel.search.suggestions.analytics

import ru.calvovel.android.analytics.AnalyticWrapper

class SearchSuggestAnalytics(
    private val analyticWrapper: AnalyticWrapper
) {

    fun onSuggestionClick(originalQuery: String, suggestionText: String, absolutSuggestionItemPosition: Int) {
        // The row number is the position plus one, so position 0 is sent as row 1.
        val eventData = mapOf(
            "query" to originalQuery,
            "suggestion_text" to suggestionText,
            "suggestion_row_number" to absolutSuggestionItemPosition + 1
        )
        analyticWrapper.trackEvent(SUGGESTION_CLICK_EVENT_KEY, eventData)
    }

    fun onSuggestionHistoryClick(historyItemText: String) {
        // The history text is sent under the "query" parameter.
        val eventData = mapOf("query" to historyItemText)
        analyticWrapper.trackEvent(SUGGESTION_HISTORY_CLICK_EVENT_KEY, eventData)
    }

    fun onSuggestionPopularSearchClick(popularSearchText: String) {
        // This sends only suggestion_text under the same click key, so these events have no query
        // and no row number.
        val eventData = mapOf("suggestion_text" to popularSearchText)
        analyticWrapper.trackEvent(SUGGESTION_CLICK_EVENT_KEY, eventData)
    }

    companion object {
        const val SUGGESTION_CLICK_EVENT_KEY = "suggestion_click"
        const val SUGGESTION_HISTORY_CLICK_EVENT_KEY = "suggestion_history_click"
    }
}
