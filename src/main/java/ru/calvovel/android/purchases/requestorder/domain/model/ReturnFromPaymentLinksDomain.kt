/*
 * Holds the two link strings for successful and failed payment returns.
 */
package ru.calvovel.android.purchases.requestorder.domain.model

data class ReturnFromPaymentLinksDomain(
    val successPayment: String,
    val failPayment: String
)
