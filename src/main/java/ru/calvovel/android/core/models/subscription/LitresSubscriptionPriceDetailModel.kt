/*
 * Holds one subscription price entry and derives values from it: the effective price, the discount
 * percent and the promo and newbie flags. The companion from copies a SubscriptionPriceDetail
 * field by field. It turns the numeric best-price flag into isBestPriced and leaves
 * hasPromoPriceFromOneMonthTariff at false, so only a direct constructor call can set it. The
 * getters recompute on every read.
 */
package ru.calvovel.android.core.models.subscription

import kotlin.math.roundToInt
import ru.calvovel.android.core.models.subscription.prices.SubscriptionPriceDetail

data class LitresSubscriptionPriceDetailModel(
    val id: Int,
    val price: Int,
    val basePrice: Int,
    val promoPrice: Int?,
    val promoCounter: Int?,
    val specialPrice: Int?,
    val nextPrice: Int,
    val addBonusMonth: Int?,
    val month: Int,
    val forNewbie: Int?,
    val pricePerMonth: Float,
    val isBestPriced: Boolean,
    val discountType: String?,
    val hasPromoPriceFromOneMonthTariff: Boolean = false
) {

    /**
     * Uses promoPrice, then specialPrice, then price, skipping only nulls.
     */
    val bestPrice: Int
        get() = promoPrice ?: specialPrice ?: price

    /**
     * Example: basePrice 400 and bestPrice 300 give 25. A basePrice of 0 returns 0 instead of
     * dividing by zero.
     */
    val discountPercentage: Int
        get() = if (basePrice != 0) {
            (((basePrice - bestPrice).toFloat() / basePrice.toFloat()) * 100).roundToInt()
        } else 0

    /**
     * When both promoPrice and specialPrice are null, the value is -1, so this returns false. A
     * non-null promoPrice hides specialPrice even when it is negative.
     */
    fun hasPromoPrice(): Boolean =
        (promoPrice ?: specialPrice ?: -1) >= 0

    fun isFreePromoOffer(): Boolean =
        (promoPrice ?: specialPrice ?: -1) == 0

    fun isPromoOfferForOneMonth(): Boolean =
        promoCounter == 1

    fun isTrialAvailable(): Boolean =
        promoPrice != null || hasPromoPriceFromOneMonthTariff

    /**
     * specialPrice is ignored here. Only forNewbie equal to 1, or a promoPrice of zero or more,
     * makes this true.
     */
    fun onlyForNewUsers() =
        forNewbie == 1 || promoPrice?.takeIf { it >= 0 } != null

    companion object {
        /**
         * maxPrice, trial and discountValue are dropped.
         */
        fun from(priceDetail: SubscriptionPriceDetail): LitresSubscriptionPriceDetailModel {
            return LitresSubscriptionPriceDetailModel(
                id = priceDetail.id,
                price = priceDetail.price,
                basePrice = priceDetail.basePrice,
                promoPrice = priceDetail.promoPrice,
                promoCounter = priceDetail.promoCounter,
                specialPrice = priceDetail.specialPrice,
                nextPrice = priceDetail.nextPrice,
                addBonusMonth = priceDetail.addBonusMonth,
                month = priceDetail.month,
                forNewbie = priceDetail.forNewbie,
                pricePerMonth = priceDetail.pricePerMonth,
                isBestPriced = priceDetail.bestPrice == 1,
                discountType = priceDetail.discountType
            )
        }
    }
}
