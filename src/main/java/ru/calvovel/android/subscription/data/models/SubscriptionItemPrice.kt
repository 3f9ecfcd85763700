/*
 * Entry tagged typePrice with a nullable BelverexDiscount, an Int monthPrice and a tablet flag
 * that defaults to false.
 */
package ru.calvovel.android.subscription.data.models

class SubscriptionItemPrice(val discount: BelverexDiscount?, val monthPrice: Int, val isTablet: Boolean = false) : LitresSubscriptionItem(LitresSubscriptionItemType.typePrice)
