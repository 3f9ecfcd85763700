/*
 * A closed set of three price shapes, each holding preformatted strings; unlike the mini-sale
 * variant, Discount here allows a null discountPercent.
 */
package ru.calvovel.android.dravazo.presentation

sealed class DravaZoMainActionPrice {
    data class Regular(
        val regularPriceText: String,
    ) : DravaZoMainActionPrice()

    data class Free(
        val freeText: String,
    ) : DravaZoMainActionPrice()

    data class Discount(
        val priceWithDiscount: String,
        val priceWithoutDiscount: String,
        val discountPercent: String?,
    ) : DravaZoMainActionPrice()
}
