/*
 * Groups the price, discount and info-text styles with a flag for showing operator subscriptions
 * without a price.
 */
package ru.calvovel.android.pricemapper.models

data class OfferStyleConfig(val priceStyleConfig: PriceStyleConfig,
                            val discountStyleConfig: DiscountStyleConfig,
                            val infoTextStyleConfig: InfoTextStyleConfig,
                            val needToShowOperatorSubWithNoPrice: Boolean)
