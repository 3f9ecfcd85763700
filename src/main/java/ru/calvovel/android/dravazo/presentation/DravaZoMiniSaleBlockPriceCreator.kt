/*
 * Maps a DravaZoFullPriceInfoDomain to one DravaZoMiniSaleBlockPrice variant, turning each present
 * number into text through the injected DravaZoPriceFormatter; the when branches are checked in
 * order, so the first match wins.
 */
package ru.calvovel.android.dravazo.presentation

import ru.calvovel.android.dravazo.domain.DravaZoPriceFormatter
import ru.calvovel.android.core.models.domain.dravazo.DravaZoFullPriceInfoDomain

class DravaZoMiniSaleBlockPriceCreator(
    private val dravaZoPriceFormatter: DravaZoPriceFormatter
) {
    fun create(fullPriceInfo: DravaZoFullPriceInfoDomain): DravaZoMiniSaleBlockPrice {
        val primaryPrice = fullPriceInfo.primaryPrice
        val discountPrice = fullPriceInfo.discountPrice
        val discountPercentage = fullPriceInfo.discountPercent

        return when {
            // Discount is chosen only when all three values are non-null; for example, a primary
            // and discount price with a null percent falls through to Regular.
            primaryPrice != null && discountPrice != null && discountPercentage != null -> {
                val priceWithoutDiscount =
                    dravaZoPriceFormatter.formatWithCurrencySymbol(primaryPrice)
                val priceWithDiscount =
                    dravaZoPriceFormatter.formatWithCurrencySymbol(discountPrice)
                val discountPercentString =
                    dravaZoPriceFormatter.formatDiscountPercentString(discountPercentage)
                DravaZoMiniSaleBlockPrice.Discount(
                    priceWithDiscount = priceWithDiscount,
                    priceWithoutDiscount = priceWithoutDiscount,
                    discountPercent = discountPercentString,
                )
            }

            // Any case with a primary price but a missing discount price or percent shows only the
            // primary price.
            primaryPrice != null -> {
                DravaZoMiniSaleBlockPrice.Regular(
                    regularPriceText = dravaZoPriceFormatter.formatWithCurrencySymbol(primaryPrice)
                )
            }

            else -> {
                // With no primary price the result is Free, its text formatted from 0f regardless
                // of any discount fields.
                DravaZoMiniSaleBlockPrice.Free(
                    freeText = dravaZoPriceFormatter.formatWithCurrencySymbol(0f)
                )
            }
        }
    }
}
