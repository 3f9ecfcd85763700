/*
 * Holds four sort-order strings, two named for content and two for persons.
 */
package ru.calvovel.android.follows.repository

internal object FollowsApiParam {
    const val SORT_CONTENT_RECENTLY_UPDATED = "recently_updated"
    const val SORT_CONTENT_RECENTLY_SUBSCRIBED = "recently_subscribed"
    const val SORT_PERSON_LAST_TIME_SALE_AT = "last_time_sale_at"
    const val SORT_PERSON_SUBSCRIBED_AT = "subscribed_at"
}
