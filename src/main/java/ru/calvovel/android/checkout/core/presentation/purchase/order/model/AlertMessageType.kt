package ru.calvovel.android.checkout.core.presentation.purchase.order.model

/**
 * Which alert a payment method row shows under it: none, or the loyalty-only notice.
 */
enum class AlertMessageType {
    EMPTY_ALERT_MESSAGE,
    ONLY_LOYALTY,
}
