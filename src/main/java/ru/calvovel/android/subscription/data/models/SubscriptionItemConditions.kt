/*
 * Entry tagged typeConditions; promo has no default, so every caller must supply it.
 */
package ru.calvovel.android.subscription.data.models

class SubscriptionItemConditions(val promo: Boolean) : LitresSubscriptionItem(LitresSubscriptionItemType.typeConditions)
