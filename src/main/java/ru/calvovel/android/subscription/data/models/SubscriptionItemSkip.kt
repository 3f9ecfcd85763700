/*
 * A single shared item with no data, tagged typeSkip.
 */
package ru.calvovel.android.subscription.data.models

object SubscriptionItemSkip  : LitresSubscriptionItem(LitresSubscriptionItemType.typeSkip)
