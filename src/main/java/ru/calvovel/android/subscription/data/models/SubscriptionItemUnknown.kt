package ru.calvovel.android.subscription.data.models

/**
 * Shared fallback row tagged with the unknown item type.
 */
object SubscriptionItemUnknown : LitresSubscriptionItem(LitresSubscriptionItemType.typeUnknown)
