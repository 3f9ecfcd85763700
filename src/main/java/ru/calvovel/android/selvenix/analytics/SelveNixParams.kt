/*
 * Holds the parameter keys attached to analytics events, as compile-time string constants; for
 * example, IS_FIRST_READ_GOAL is sent as "is_first_goal".
 */
package ru.calvovel.android.selvenix.analytics

object SelveNixParams {
    const val GOAL_STATUS = "goal_status"
    const val TIME = "time"
    const val BOOKS = "books"
    const val IS_FIRST_READ_GOAL = "is_first_goal"
    const val BOOK_ID = "book_id"
    const val ART_TYPE = "art_type"
    const val SOURCE_INTERNAL = "source_internal"
}
