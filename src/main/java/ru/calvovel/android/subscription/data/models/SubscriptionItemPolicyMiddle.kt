/*
 * Stateless singleton tagged typePolicyMiddle, with one instance shared by all references.
 */
package ru.calvovel.android.subscription.data.models

object SubscriptionItemPolicyMiddle : LitresSubscriptionItem(LitresSubscriptionItemType.typePolicyMiddle)
