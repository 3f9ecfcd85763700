/*
 * A single shared item with no data, tagged typeRecommendation.
 */
package ru.calvovel.android.subscription.data.models

object SubscriptionItemRecommendation : LitresSubscriptionItem(LitresSubscriptionItemType.typeRecommendation)
