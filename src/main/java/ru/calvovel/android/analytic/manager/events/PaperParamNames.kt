/*
 * Names the parameter keys sent with paper book analytics events.
 */
package ru.calvovel.android.analytic.manager.events

object PaperParamNames {

    const val ACTIVE_ORDERS = "active_orders"
    const val AVAILABLE_PAPER = "available_paper"
    const val ENTRY_SOURCE = "entry_source"
    const val DELIVERY_TIME = "delivery_time"

    /**
     * Identifier and status keys, kept apart from the flow-level keys above.
     */
    const val BOOK_ID = "book_id"
    const val SHOP_ID = "shop_id"
    const val STATUS = "status"
    const val ORDER_ID = "order_id"
}
