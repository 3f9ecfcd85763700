/*
 * Event-name string constants, grouped by theme; the af_-prefixed names come first, and the later
 * groups carry no prefix.
 */
package ru.calvovel.android.analytic.manager.events

object AppsFlyerEventNames {
    /**
     * A plain purchase name, then purchase-success names split by kind of purchase.
     */
    const val AF_PURCHASE = "af_purchase"
    const val AF_PURCHASE_SUCCESS_BELVEREX = "af_purchase_success_belverex"
    const val AF_PURCHASE_SUCCESS_PPD = "af_purchase_success_ppd"
    const val AF_PURCHASE_SUCCESS_PPD_TR = "af_purchase_success_ppd_tr"
    const val AF_PURCHASE_SUCCESS_SUBSCRIPTION = "af_purchase_success_subscription"
    /**
     * Auth, app open and close, and content, cart and list views.
     */
    const val AF_AUTH = "af_auth"
    const val AF_OPEN = "af_open"
    const val AF_CLOSE = "af_close"
    const val AF_CONTENT_VIEW = "af_content_view"
    const val AF_BELVEREX = "af_belverex"
    const val AF_DOWNLOAD_FREE = "af_download_free"
    const val AF_ADD_TO_CART = "af_add_to_cart"
    const val AF_VIEW_CART = "af_view_cart"
    const val AF_VIEW_LIST = "af_list_view"

    /**
     * Order events, one per stage: confirmation, creation, issuance and payment.
     */
    const val AF_ORDER_CONFIRMATION_SUCCESS = "af_order_confirmation_success"
    const val AF_ORDER_CREATION_SUCCESS = "af_order_creation_success"
    const val AF_ORDER_ISSUANCE_SUCCESS = "af_order_issuance_success"
    const val AF_ORDER_PAYMENT_SUCCESS = "af_order_payment_success"

    /**
     * Fragment reading and listening come as start/end pairs, followed by free draft reading and
     * subscription success.
     */
    const val START_READ_FRAGMENT = "start_read_fragment"
    const val END_READ_FRAGMENT = "end_read_fragment"
    const val START_LISTEN_FRAGMENT = "start_listen_fragment"
    const val END_LISTEN_FRAGMENT = "end_listen_fragment"
    const val DRAFT_READ_FREE = "draft_read_free"
    const val SUBSCRIPTION_SUCCESS = "subscription_success"

    const val FIRST_PURCHASE = "first_purchase"

    /**
     * Progress events, one for reading and one for listening.
     */
    const val PERCENTAGE_OF_READ = "percentage_of_read"
    const val PERCENTAGE_OF_LISTEN = "percentage_of_listen"
}
