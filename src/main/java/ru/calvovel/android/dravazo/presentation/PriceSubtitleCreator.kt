/*
 * Builds the price subtitle text for a main action button from a DravaZoMainActionPrice, using
 * ResourceProvider for the localized prefix.
 */
package ru.calvovel.android.dravazo.presentation

import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.strings.R

@Suppress("MaxLineLength")
class PriceSubtitleCreator(private val resourceProvider: ResourceProvider) {
    fun create(price: DravaZoMainActionPrice): String {
        // Regular and discounted prices share one prefix string, and a discount shows only the
        // discounted price; the free case returns its own text with no prefix.
        return when (price) {
            is DravaZoMainActionPrice.Regular -> resourceProvider.getString(
                R.string.art_offer_main_action_price_prefix,
                price.regularPriceText,
            )

            is DravaZoMainActionPrice.Discount -> {
                resourceProvider.getString(
                    R.string.art_offer_main_action_price_prefix,
                    price.priceWithDiscount,
                )
            }

            is DravaZoMainActionPrice.Free -> price.freeText
        }
    }
}
