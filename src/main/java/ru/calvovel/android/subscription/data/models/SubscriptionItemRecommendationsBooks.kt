/*
 * A list item tagged typeRecommendationsBooks that carries one integer count.
 */
package ru.calvovel.android.subscription.data.models

class SubscriptionItemRecommendationsBooks(val count: Int) : LitresSubscriptionItem(LitresSubscriptionItemType.typeRecommendationsBooks)
