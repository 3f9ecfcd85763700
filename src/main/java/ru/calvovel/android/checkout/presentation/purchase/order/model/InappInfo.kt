/*
 * Holds an in-app price as display text, numeric value and currency.
 */
package ru.calvovel.android.checkout.presentation.purchase.order.model

data class InappInfo(
    val inAppPrice: String = "",
    val inappPriceValue: Long,
    val inappPriceCurrency: String
)
