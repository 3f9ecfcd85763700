/*
 * Sends search screen events through AppAnalytics under the fixed category "On the screen". The
 * tab name goes into the action or the parameters, and the item or query becomes the label.
 */
package ru.calvovel.android.analytics.impl

import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.analytics.SearchAnalyticsOld

class SearchAnalyticsOldImpl(private val appAnalytics: AppAnalytics) : SearchAnalyticsOld {

    override fun onSearchItemButtonClicked(buttonItem: String, searchTab: String, position: Int, isAudio: Boolean) {
        // The tab is appended to the action, so searchTab "audio" yields Click_search_item_audio.
        // Position and isAudio are sent as strings such as "3" and "true".
        appAnalytics.trackEvent(
            "On the screen",
            "Click_search_item_%s".format(searchTab),
            buttonItem,
            buildMap<String, String> {
                put("Search_position", position.toString())
                put("Search_type_book_is_audio", isAudio.toString())
            }
        )
    }

    override fun logSearchItemClicked(searchItemType: String, position: Int, searchTab: String) {
        appAnalytics.trackEvent(
            "On the screen",
            "Open_search_item",
            searchItemType,
            buildMap<String, String> {
                put("Search_position", position.toString())
                put("Search_tab", searchTab)
            }
        )
    }

    override fun trackEmptySearchTab(query: String, screenTab: String) {
        // No parameter map is sent here. The tab name becomes part of the action and the query is
        // the label.
        appAnalytics.trackEvent(
            "On the screen",
            "Search_show_empty_tab_%s".format(screenTab),
            query
        )
    }
}
