/*
 * Declares the search analytics contract: one call per user action in search, such as viewing
 * results, clicking items or buttons, empty results, tab clicks, banner clicks and showcase views.
 * Most calls take a searchId so that events from the same search can be linked.
 */
package ru.calvovel.android.analytics.di

import ru.calvovel.android.analytic.manager.events.TabId
import ru.calvovel.android.analytics.models.SearchResultCount
import ru.calvovel.android.core.models.analytic.SourceInternal

interface SearchAnalytics {

    /**
     * The only suspend member, so callers must invoke it from a coroutine; the other members are
     * plain calls.
     */
    suspend fun trackSearchResultsView(
        searchId: String,
        query: String,
        count: SearchResultCount,
        isMisspelled: Boolean,
        ids: String,
        pageNumber: Int,
        tabName: String,
        isPromoValues: String
    )

    /**
     * The default on tabName lets callers leave out the tab.
     */
    fun trackSearchResultsClickItem(
        searchId: String,
        query: String,
        id: Long,
        type: String,
        rowNumber: Int,
        tabName: String = ""
    )

    fun trackGenuineRequestClick(searchId: String, genuineQuery: String)

    /**
     * Takes the same identifying arguments as an item click, plus a purchase flag.
     */
    fun trackSearchItemButtonClick(
        searchId: String,
        query: String,
        id: Long,
        type: String,
        rowNumber: Int,
        isPurchaseFlag: Boolean
    )

    fun trackEmptyResult(searchId: String, query: String)
    fun trackSearchClickInput(source: String)
    /**
     * Covers zero-search clicks made with no query; the next method is the variant that also takes
     * the typed query.
     */
    fun trackItemClickedInZeroSearchWithEmptyQuery(itemId: Long, itemType: String, searchId: String)
    fun trackItemClickedInZeroSearchWithQuery(itemId: Long, itemType: String, query: String, searchId: String)
    fun trackTabClick(tabId: TabId)
    fun sendNewBannerClickEvent()
    fun sendVitrinaView(vitrinaName: String, vitrinaTitle: String, sourceInternal: SourceInternal)
}
