/*
 * Subscription list item of type typePriceNextPeriod with a base price and month count; the promo
 * and tablet flags default to false.
 */
package ru.calvovel.android.subscription.data.models

class SubscriptionItemPriceNextPeriod(
    val basePrice: Int,
    val monthCount: Int,
    val promo: Boolean = false,
    val isTablet: Boolean = false
) : LitresSubscriptionItem(LitresSubscriptionItemType.typePriceNextPeriod)
