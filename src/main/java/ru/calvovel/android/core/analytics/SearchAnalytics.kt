/*
 * Contract for logging search interactions: result and recommendation clicks, item button taps,
 * postponing items and empty result tabs, with position and tab context.
 */
package ru.calvovel.android.core.analytics

interface SearchAnalytics {

    fun logSearchItemClicked(itemType: String, position: Int, tabType: String)

    fun logRecommendationItemClicked(itemType: String, abTestId: String)

    fun onSearchItemButtonClicked(buttonItem: String, searchTab: String, position: Int, isAudio: Boolean)

    fun trackPostponeItemFromSearch(isPostponed: Boolean)

    fun trackEmptySearchTab(query: String, screenTab: String)
}
