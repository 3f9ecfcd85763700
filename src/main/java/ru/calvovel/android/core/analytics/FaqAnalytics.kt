/*
 * Contract for reporting FAQ events: searches, empty searches, support clicks and cache load
 * errors. The companion holds the action names and two source labels, one for an empty search and
 * one for the main help screen.
 */
package ru.calvovel.android.core.analytics

interface FaqAnalytics {

    fun trackFaqSearch(searchQuery: String)

    fun trackFaqSupportClick(from: String)

    fun trackFaqLoadCacheError(message: String)

    fun trackEmptyFaqSearch(searchQuery: String)

    companion object {

        const val ACTION_FAQ_EMPTY_SEARCH = "zendesk_faq_search_empty"

        const val LABEL_FROM_EMPTY_SEARCH = "from_empty_search"
        const val LABEL_FROM_MAIN_HELP_SCREEN = "from_main_help_screen"

        const val ACTION_FAQ_SEARCH = "zendesk_faq_search"
        const val ACTION_FAQ_CLICK_SUPPORT = "zendesk_support_click"
        const val ACTION_FAQ_LOAD_CACHE_ERROR = "zendesk_faq_load_error"

    }
}
