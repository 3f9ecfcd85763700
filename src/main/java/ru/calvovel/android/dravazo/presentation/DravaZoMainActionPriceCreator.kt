package ru.calvovel.android.dravazo.presentation

import ru.calvovel.android.core.models.domain.dravazo.DravaZoFullPriceInfoDomain
import ru.calvovel.android.core.models.domain.dravazo.SecondaryDravaZoTypeDomain
import ru.calvovel.android.dravazo.R
import ru.calvovel.android.dravazo.domain.DravaZoPriceFormatter
import ru.calvovel.android.resourceprovider.ResourceProvider

/**
 * Builds the price shown on an offer's main action from its price info: a discount needs the
 * primary price, the discount price and the percent; a missing or zero price is free.
 */
class DravaZoMainActionPriceCreator(
    private val resourceProvider: ResourceProvider,
    private val dravaZoPriceFormatter: DravaZoPriceFormatter,
) {

    /** How a free price reads: FREE gives the "free" wording, ZERO_PRICE a formatted zero. */
    enum class FreeFormat { FREE, ZERO_PRICE }

    fun create(
        primaryArkOfferFullPriceInfo: DravaZoFullPriceInfoDomain,
        freeFormat: FreeFormat,
    ): DravaZoMainActionPrice {
        val primaryPrice = primaryArkOfferFullPriceInfo.primaryPrice
        val discountPrice = primaryArkOfferFullPriceInfo.discountPrice
        val discountPercent = primaryArkOfferFullPriceInfo.discountPercent
        return when {
            primaryPrice != null && discountPrice != null && discountPercent != null && discountPrice > 0f ->
                DravaZoMainActionPrice.Discount(
                    priceWithDiscount = dravaZoPriceFormatter.formatWithCurrencySymbol(discountPrice),
                    priceWithoutDiscount = dravaZoPriceFormatter.formatWithCurrencySymbol(primaryPrice),
                    discountPercent = dravaZoPriceFormatter.formatDiscountPercentString(discountPercent),
                )

            primaryPrice != null && primaryPrice > 0f && discountPrice != 0f ->
                DravaZoMainActionPrice.Regular(
                    regularPriceText = dravaZoPriceFormatter.formatWithCurrencySymbol(primaryPrice)
                )

            else -> free(freeFormat)
        }
    }

    /**
     * For the cheapest offer: a subscription whose first period costs nothing shows its full
     * price, not the trial's zero price or its discount.
     */
    fun createWithHiddenTrialSubscriptionDiscount(
        primaryArkOfferFullPriceInfo: DravaZoFullPriceInfoDomain,
        freeFormat: FreeFormat,
        minimalDravaZoType: SecondaryDravaZoTypeDomain,
    ): DravaZoMainActionPrice {
        val primaryPrice = primaryArkOfferFullPriceInfo.primaryPrice
        val isSubscription = minimalDravaZoType is SecondaryDravaZoTypeDomain.BuyLitresSubscription ||
            minimalDravaZoType is SecondaryDravaZoTypeDomain.BuyBelverex
        return if (isSubscription && primaryPrice != null && primaryArkOfferFullPriceInfo.discountPrice == 0f) {
            DravaZoMainActionPrice.Regular(dravaZoPriceFormatter.formatWithCurrencySymbol(primaryPrice))
        } else {
            create(primaryArkOfferFullPriceInfo, freeFormat)
        }
    }

    private fun free(freeFormat: FreeFormat): DravaZoMainActionPrice.Free =
        DravaZoMainActionPrice.Free(
            freeText = when (freeFormat) {
                FreeFormat.FREE -> resourceProvider.getString(R.string.art_offer_free_price)
                FreeFormat.ZERO_PRICE -> dravaZoPriceFormatter.formatWithCurrencySymbol(0f)
            }
        )
}
