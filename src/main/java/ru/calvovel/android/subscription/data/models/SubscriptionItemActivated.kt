/*
 * Entry tagged typeActivated with a validTill string, a Float profit, rebill and prolong flags,
 * and two Long fields; all of its fields are read-only.
 */
package ru.calvovel.android.subscription.data.models

class SubscriptionItemActivated(val validTill: String, val subscriptionProfit: Float, val nextTimeAvailable: Long, val hasRebill: Boolean, val isProlongActive: Boolean, val addedTime: Long) : LitresSubscriptionItem(LitresSubscriptionItemType.typeActivated)
