/*
 * A single shared item with no data, tagged typePrioritySupport.
 */
package ru.calvovel.android.subscription.data.models

object SubscriptionItemPrioritySupport : LitresSubscriptionItem(LitresSubscriptionItemType.typePrioritySupport)
