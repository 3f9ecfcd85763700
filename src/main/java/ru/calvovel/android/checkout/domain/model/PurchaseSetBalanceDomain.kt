/*
 * Holds a monetary amount as a Float together with its currency string.
 */
package ru.calvovel.android.checkout.domain.model

data class PurchaseSetBalanceDomain(
    val amount: Float,
    val currency: String,
)
