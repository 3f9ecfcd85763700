/*
 * Stateless singleton tagged typeConditionsHint, so every reference shares one instance.
 */
package ru.calvovel.android.subscription.data.models

object SubscriptionItemConditionsHint : LitresSubscriptionItem(LitresSubscriptionItemType.typeConditionsHint)
