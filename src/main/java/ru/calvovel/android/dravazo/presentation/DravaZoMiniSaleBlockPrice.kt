/*
 * A closed set of three price shapes holding ready-to-show strings;
 * DravaZoMiniSaleBlockPriceCreator picks one, and Discount always requires a percent string.
 */
package ru.calvovel.android.dravazo.presentation

sealed class DravaZoMiniSaleBlockPrice {
    data class Regular(
        val regularPriceText: String,
    ) : DravaZoMiniSaleBlockPrice()

    data class Free(
        val freeText: String,
    ) : DravaZoMiniSaleBlockPrice()

    data class Discount(
        val priceWithDiscount: String,
        val priceWithoutDiscount: String,
        val discountPercent: String,
    ) : DravaZoMiniSaleBlockPrice()
}
