/*
 * A single shared item with no data, tagged typeProlongWebSubscription.
 */
package ru.calvovel.android.subscription.data.models

object SubscriptionItemProlongWebSubscription : LitresSubscriptionItem(LitresSubscriptionItemType.typeProlongWebSubscription)
