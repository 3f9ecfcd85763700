/*
 * Pairs the strings used for successful and failed payment returns.
 */
package ru.calvovel.android.checkout.domain.model

data class ReturnFromPaymentLinksDomain(
    val successPayment: String,
    val failPayment: String,
)
