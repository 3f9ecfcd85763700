/*
 * Holds the fixed trace names for the paper-book flows. PaperPerformanceTracker passes each one to
 * PerformanceModuleApi, so a start and its matching stop must use the same key.
 */
package ru.calvovel.android.performance.domain.models

object PaperPerformanceTracingKeys {
    const val PICKUP_POINTS_PREPARE = "paper_pickup_points_prepare"
    const val PICKUP_POINTS_DRAWN = "paper_pickup_points_drawn"
    const val PICKUP_POINTS_CITIES_LOAD = "paper_pickup_points_cities_load"
    const val BOOK_DETAILS_LOAD = "paper_book_details_load"
    const val ORDER_HISTORY_LOAD = "paper_order_history_load"
    const val ORDER_DETAILS_LOAD = "paper_order_details_load"
    const val ORDER_DONE_LOAD = "paper_order_done_load"
}
