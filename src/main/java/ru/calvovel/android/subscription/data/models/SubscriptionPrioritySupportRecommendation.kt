package ru.calvovel.android.subscription.data.models

/**
 * Stateless row shared as one object for the priority-support recommendation.
 */
object SubscriptionPrioritySupportRecommendation : LitresSubscriptionItem(LitresSubscriptionItemType.typePrioritySupportRecommendation)
