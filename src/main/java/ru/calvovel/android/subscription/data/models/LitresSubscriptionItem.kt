package ru.calvovel.android.subscription.data.models

/**
 * The type tag lets list code tell items apart without type checks.
 */
abstract class LitresSubscriptionItem (val type: LitresSubscriptionItemType)
