/*
 * Holds string constants named for statistic parameters, such as filter, sort, list and card type.
 */
package ru.calvovel.android.follows.analytics

internal object FollowsStatisticParams {
    const val FILTER_TYPE = "filter_type"
    const val SORT_TYPE = "sort_type"
    const val LIST_TYPE = "list_type"
    const val CARD_TYPE = "card_type"
    const val FOLLOWS = "follows"
    const val NEW = "new"
    const val ROLE = "role"
    const val DATE = "date"
}
