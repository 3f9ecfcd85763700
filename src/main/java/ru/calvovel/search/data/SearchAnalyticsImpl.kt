/*
 * Builds search-screen analytics events and passes each one to AnalyticWrapper.trackEvent as an
 * event name plus a parameter map. Most methods send at once on the caller's thread. Result-item
 * clicks and empty-result views are launched on the application scope with the IO dispatcher, and
 * trackSearchResultsView is itself suspend, because all three first await the suspending
 * model-version lookup. Those three add response_model_tag through tryAddingModelTagParam, which
 * must finish before trackEvent so the tag is in the map.
 */
package ru.calvovel.search.data

import kotlinx.coroutines.launch
import ru.calvovel.android.analytic.manager.events.TabId
import ru.calvovel.android.analytics.AnalyticWrapper
import ru.calvovel.android.analytics.di.SearchAnalytics
import ru.calvovel.android.analytics.models.SearchResultCount
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.foundation.booklist.domain.GetRecommendationsModelVersionUseCase

class SearchAnalyticsImpl(
    private val analyticWrapper: AnalyticWrapper,
    private val getRecommendationsModelVersionUseCase: GetRecommendationsModelVersionUseCase,
    private val applicationScopeProvider: ApplicationScopeProvider,
    private val dispatcherProvider: CoroutineDispatcherProvider,
) : SearchAnalytics {

    // Adds the search model version tag to the event params, empty when none is known
    private suspend fun tryAddingModelTagParam(map: MutableMap<String, Any>) {
        // The use case is queried with the search endpoint path. A null result or a null tag
        // becomes an empty string, so the key is still written.
        val modelVersionTag =
            getRecommendationsModelVersionUseCase("/foundation/api/search")?.modelVersionTag.orEmpty()
        map["response_model_tag"] = modelVersionTag
    }

    override fun sendNewBannerClickEvent() {
        analyticWrapper.trackEvent("new_banner_click")
    }

    override fun trackTabClick(tabId: TabId) {
        // The tab's title is used directly as the event name, with no parameters, so tabs that
        // share a title produce identical events.
        analyticWrapper.trackEvent(tabId.title)
    }

    override fun trackSearchClickInput(
        source: String,
    ) {
        analyticWrapper.trackEvent(
            "search_click_input",
            mapOf("source" to source)
        )
    }

    override fun trackSearchItemButtonClick(
        searchId: String,
        query: String,
        id: Long,
        type: String,
        rowNumber: Int,
        isPurchaseFlag: Boolean
    ) {
        analyticWrapper.trackEvent(
            "search_results_click_button",
            mapOf(
                "search_id" to searchId,
                "query" to query,
                "id" to id,
                "type" to type,
                "row_number" to rowNumber,
                "is_purchase_flag" to isPurchaseFlag
            )
        )
    }

    override fun trackSearchResultsClickItem(
        searchId: String,
        query: String,
        id: Long,
        type: String,
        rowNumber: Int,
        tabName: String
    ) {
        // The launch is not tied to the caller's lifecycle, so this method returns before the
        // event is sent. A slow lookup can also let later events be tracked ahead of this one.
        applicationScopeProvider.applicationScope.launch(dispatcherProvider.io()) {
            val map: MutableMap<String, Any> = mutableMapOf()
            map["search_id"] = searchId
            map["query"] = query
            map["id"] = id
            map["type"] = type
            map["row_number"] = rowNumber
            map["tab_name"] = tabName

            // This call must come after the fixed keys and before trackEvent, or the event goes
            // out without response_model_tag.
            tryAddingModelTagParam(map)

            analyticWrapper.trackEvent("search_results_click_item", map)
        }
    }

    /**
     * This handles zero-search clicks when the query is empty, so the event carries no query key.
     */
    override fun trackItemClickedInZeroSearchWithEmptyQuery(
        itemId: Long,
        itemType: String,
        searchId: String
    ) {
        analyticWrapper.trackEvent(
            "search_zero_click_item",
            mapOf(
                "search_id" to searchId,
                "id" to itemId,
                "type" to itemType
            )
        )
    }

    /**
     * This is the same zero-search click but with a typed query, so it sends a different event
     * name and adds the query.
     */
    override fun trackItemClickedInZeroSearchWithQuery(
        itemId: Long,
        itemType: String,
        query: String,
        searchId: String
    ) {
        analyticWrapper.trackEvent(
            "search_empty_click_item",
            mapOf(
                "search_id" to searchId,
                "query" to query,
                "id" to itemId,
                "type" to itemType
            )
        )
    }

    /**
     * This method suspends the caller until the model-tag lookup returns, so the view event is
     * only tracked after the lookup completes.
     */
    override suspend fun trackSearchResultsView(
        searchId: String,
        query: String,
        count: SearchResultCount,
        isMisspelled: Boolean,
        ids: String,
        pageNumber: Int,
        tabName: String,
        isPromoValues: String
    ) {
        val map: MutableMap<String, Any> = mutableMapOf()
        map["search_id"] = searchId
        map["query"] = query
        // Each category count from SearchResultCount becomes its own key, with all holding the
        // overall total.
        map["all"] = count.all
        map["text"] = count.text
        map["audio"] = count.audio
        map["authors"] = count.authors
        map["sets"] = count.sets
        map["series"] = count.series
        map["podcasts"] = count.podcasts
        map["genres"] = count.genres
        map["tags"] = count.tags
        map["is_misspelled"] = isMisspelled
        map["ids"] = ids
        map["page_number"] = pageNumber
        map["tab_name"] = tabName
        // The promo marker string is sent unchanged under the adv_arts key.
        map["adv_arts"] = isPromoValues
        tryAddingModelTagParam(map)

        analyticWrapper.trackEvent("search_results_view", map)
    }

    override fun trackGenuineRequestClick(searchId: String, genuineQuery: String) {
        analyticWrapper.trackEvent(
            "search_results_click_raw_request",
            mapOf(
                "search_id" to searchId,
                "query" to genuineQuery
            )
        )
    }

    override fun sendVitrinaView(
        vitrinaName: String,
        vitrinaTitle: String,
        sourceInternal: SourceInternal
    ) {
        // Only sourceInternal.nameParam is sent, not the SourceInternal object itself.
        analyticWrapper.trackEvent(
            "vitrina_view",
            mutableMapOf(
                "vitrina_name" to vitrinaName,
                "vitrina_title" to vitrinaTitle,
                "source_internal" to sourceInternal.nameParam
            )
        )
    }

    override fun trackEmptyResult(searchId: String, query: String) {
        // This follows the same off-caller pattern as trackSearchResultsClickItem, so the lookup
        // never blocks the caller and the send is deferred.
        applicationScopeProvider.applicationScope.launch(dispatcherProvider.io()) {
            val map: MutableMap<String, Any> = mutableMapOf()
            map["search_id"] = searchId
            map["query"] = query

            tryAddingModelTagParam(map)

            analyticWrapper.trackEvent("search_empty_view", map)
        }
    }
}
