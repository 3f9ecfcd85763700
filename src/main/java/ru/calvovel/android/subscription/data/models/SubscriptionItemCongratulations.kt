/*
 * Entry tagged typeCongratulations that carries only a validTill string.
 */
package ru.calvovel.android.subscription.data.models

class SubscriptionItemCongratulations(val validTill: String) : LitresSubscriptionItem(LitresSubscriptionItemType.typeCongratulations)
