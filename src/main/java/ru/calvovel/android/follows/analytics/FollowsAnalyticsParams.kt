/*
 * String constants for the parameter keys of follows analytics events, as passed in the params map
 * of trackFollowsEvent.
 */
package ru.calvovel.android.follows.analytics

object FollowsAnalyticsParams {
    const val NEW = "new"
    const val DATE = "date"
    const val CARD_TYPE = "card_type"
    const val LIST_TYPE = "list_type"
    const val FOLLOWS = "follows"
    const val SORT_TYPE = "sort_type"
    const val FILTER_TYPE = "filter_type"
    const val ROLE = "role"
}
