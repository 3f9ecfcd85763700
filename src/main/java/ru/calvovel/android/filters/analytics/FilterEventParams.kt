/*
 * String keys for the attributes attached to filter analytics events.
 */
package ru.calvovel.android.filters.analytics

object FilterEventParams {
    const val FILTER_QUERY_NAME = "filter_type"
    const val FILTER_VALUE = "filter_value"
    const val IS_ACTIVE = "isActive"
    const val SEARCH_QUERY = "query"
}
