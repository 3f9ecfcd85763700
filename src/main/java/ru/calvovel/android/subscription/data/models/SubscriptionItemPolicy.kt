/*
 * Stateless singleton tagged typePolicy, which is separate from the typePolicyMiddle singleton.
 */
package ru.calvovel.android.subscription.data.models

object SubscriptionItemPolicy : LitresSubscriptionItem(LitresSubscriptionItemType.typePolicy)
