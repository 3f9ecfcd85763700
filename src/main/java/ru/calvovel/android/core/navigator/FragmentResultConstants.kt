/*
 * Keys for passing fragment results about pickup point choices back to book details and purchase
 * screens.
 */
package ru.calvovel.android.core.navigator

object FragmentResultConstants {
    const val RETURN_TO_BOOK_DETAILS_FROM_CITY_WITH_PICKUP_POINT_SCREEN_RESULT_KEY = "RETURN_TO_BOOK_DETAILS_FROM_CITY_WITH_PICKUP_POINT_SCREEN_RESULT_KEY"

    const val CONFIRM_PICKUP_POINT_WHEN_PURCHASE_PAPER_RESULT_KEY = "CONFIRM_PICKUP_POINT_WHEN_PURCHASE_PAPER_RESULT_KEY"
    /**
     * Bundle keys for the pickup point and entry source carried with the confirm result.
     */
    const val CONFIRM_PICKUP_POINT_WHEN_PURCHASE_PAPER_PICKUP_POINT_PARAM_KEY = "CONFIRM_PICKUP_POINT_WHEN_PURCHASE_PAPER_PICKUP_POINT_PARAM_KEY"
    const val CONFIRM_PICKUP_POINT_WHEN_PURCHASE_PAPER_ENTRY_SOURCE_PARAM_KEY = "CONFIRM_PICKUP_POINT_WHEN_PURCHASE_PAPER_ENTRY_SOURCE_PARAM_KEY"
}
