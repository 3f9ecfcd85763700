/*
 * Holds a purchase set's price, with an optional in-app product id.
 */
package ru.calvovel.android.checkout.domain.model

data class PurchaseSetPriceDomain(
    val amount: Float,
    val currency: String,
    val inAppProductId: String?
)
