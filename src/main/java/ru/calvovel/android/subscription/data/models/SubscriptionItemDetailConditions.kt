/*
 * Stateless singleton tagged typeDetailConditions, with one instance shared by all references.
 */
package ru.calvovel.android.subscription.data.models

object SubscriptionItemDetailConditions : LitresSubscriptionItem(LitresSubscriptionItemType.typeDetailConditions)
