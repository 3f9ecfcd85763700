package ru.calvovel.android.paymentorder.domain.model

/**
 *  Presents order with payment system to user interaction
 *  @property orderId - order id in the system
 *  @property paymentSystemDeeplink - deeplink to payment system
 *  @property paymentFormUrl - url to payment system
 */
data class OrderWithPaymentSystem(
    val orderId: Int,
    val paymentSystemDeeplink: String,
    val paymentFormUrl: String
)
