/*
 * Builds the attribute map for a filter click and hands it to AnalyticManager under the filter
 * click event name. Keys come from FilterEventParams, except the source key, which is written
 * inline.
 */
package ru.calvovel.android.filters.analytics

import ru.calvovel.android.analytic.manager.AnalyticManager

class FiltersAnalytics(
    private val analyticsManager: AnalyticManager,
) {
    fun sendFilterClickEvent(
        isSelected: Boolean,
        filterQueryName: String,
        filterValue: String,
        searchQuery: String?,
        sourceInternal: String,
    ) {
        val eventAttributes = buildMap<String, Any> {
            put(FilterEventParams.IS_ACTIVE, isSelected)
            put(FilterEventParams.FILTER_QUERY_NAME, filterQueryName)
            put(FilterEventParams.FILTER_VALUE, filterValue)
            // A null query leaves the key out of the map rather than storing a null, which the
            // non-null value type would not allow.
            if (searchQuery != null) {
                put(FilterEventParams.SEARCH_QUERY, searchQuery)
            }

            // This key is a literal rather than a FilterEventParams constant, so renaming it must
            // be done here.
            put("source_internal", sourceInternal)
        }
        analyticsManager.trackEvent(FilterEvents.FILTER_CLICK, eventAttributes)
    }
}
