/*
 * Entry tagged typeActivatedProlong in which validTill and gracePeriod stay Strings, alongside an
 * Int month count and a Float profit.
 */
package ru.calvovel.android.subscription.data.models

class SubscriptionItemActivatedProlong(val validTill: String, val gracePeriod: String, val month: Int, val subscriptionProfit: Float) : LitresSubscriptionItem(LitresSubscriptionItemType.typeActivatedProlong)
