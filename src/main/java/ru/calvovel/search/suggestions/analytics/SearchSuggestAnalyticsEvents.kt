/*
 * Gives each event key that SearchSuggestAnalytics tracks the same imported EventSetting, keyed by
 * the companion constants.
 */
package ru.calvovel.search.suggestions.analytics

import ru.calvovel.android.analytic.base.models.EventSetting
import ru.calvovel.android.analytic.base.utils.onlyLitresEvents

val searchSuggestAnalyticsEvents: Map<String, EventSetting> = mapOf(
    SearchSuggestAnalytics.SUGGESTION_CLICK_EVENT_KEY to onlyLitresEvents,
    SearchSuggestAnalytics.SUGGESTION_HISTORY_CLICK_EVENT_KEY to onlyLitresEvents
)
