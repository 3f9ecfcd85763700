/*
 * Models a list item's price as a closed set of variants that hold preformatted strings, so a when
 * over the sealed type can cover every case without an else branch.
 */
package ru.calvovel.android.dravazo.presentation

sealed class DravaZoListItemPrice {
    /**
     * Both loyalty fields default to null, so callers may leave them out.
     */
    data class Discount(
        val priceWithDiscount: String,
        val priceWithoutDiscount: String,
        val discountPercent: String,
        val priceWithLoyaltyBonuses: String? = null,
        val loyaltyBonusesAward: String? = null,
    ) : DravaZoListItemPrice()

    data class Regular(
        val regularPriceText: String,
        val priceWithLoyaltyBonuses: String? = null,
        val loyaltyBonusesAward: String? = null,
    ) : DravaZoListItemPrice()

    data class SubscriptionDiscount(
        val priceWithDiscount: String,
        val priceWithoutDiscount: String,
        val discountPercent: String,
        val nextMonthPrice: String,
    ) : DravaZoListItemPrice()

    data class SubscriptionFree(
        val freeText: String,
        val nextMonthPrice: String,
    ) : DravaZoListItemPrice()

    /**
     * Holds no text, so one shared instance serves every item without a price.
     */
    data object WithoutPrice : DravaZoListItemPrice()
    data class Free(val freeText: String) : DravaZoListItemPrice()
}
