/*
 * Groups an in-app price's text, numeric value and currency code together.
 */
package ru.calvovel.android.checkout.core.presentation.purchase.order.model

data class InappInfo(
    val inAppPrice: String = "",
    val inappPriceValue: Long,
    val inappPriceCurrency: String,
)
