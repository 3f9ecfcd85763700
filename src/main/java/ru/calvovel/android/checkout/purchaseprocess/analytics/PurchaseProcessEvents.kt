/*
 * Holds the event names that PurchaseProcessAnalyticsImpl sends for the order creation, bonuses,
 * confirmation, payment and issuance steps. As const vals they are compile-time constants, inlined
 * wherever they are used. Each is also a key in purchaseProcessEvents, so a new constant needs a
 * matching map entry there.
 */
package ru.calvovel.android.checkout.purchaseprocess.analytics

object PurchaseProcessEvents {
    /**
     * These string values are the names AnalyticManager receives, so changing one renames that
     * event.
     */
    const val ORDER_CREATION_START = "order_creation_start"
    const val ORDER_CREATION_ERROR = "order_creation_error"
    const val ORDER_CREATION_SUCCESS = "order_creation_success"
    const val PAYMENT_FRAME_OPENED = "payment_frame_opened"
    const val PAYMENT_METHOD_CHANGED = "payment_method_changed"
    const val BONUSES_GETTING_ERROR = "bonuses_getting_error"
    const val BONUSES_GETTING_SUCCESS = "bonuses_getting_success"
    const val ORDER_CONFIRMATION_START = "order_confirmation_start"
    const val ORDER_CONFIRMATION_ERROR = "order_confirmation_error"
    const val ORDER_CONFIRMATION_SUCCESS = "order_confirmation_success"
    const val ORDER_PAYMENT_WAITING_CANCELLATION = "order_payment_waiting_cancellation"
    const val ORDER_PAYMENT_FORM_LOADING_START = "order_payment_form_loading_start"
    const val ORDER_PAYMENT_FORM_LOADING_FINISH = "order_payment_form_loading_finish"
    const val ORDER_PAYMENT_FAIL = "order_payment_fail"
    const val ORDER_PAYMENT_SUCCESS = "order_payment_success"
    const val ORDER_ISSUANCE_FAIL = "order_issuance_fail"
    const val ORDER_ISSUANCE_SUCCESS = "order_issuance_success"
}
