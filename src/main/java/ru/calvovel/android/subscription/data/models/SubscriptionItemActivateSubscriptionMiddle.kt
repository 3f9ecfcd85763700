/*
 * Entry tagged typeActivateMiddle with a reassignable Period and, unlike
 * SubscriptionItemActivateSubscription, no tablet flag.
 */
package ru.calvovel.android.subscription.data.models

class SubscriptionItemActivateSubscriptionMiddle(var period: Period) : LitresSubscriptionItem(LitresSubscriptionItemType.typeActivateMiddle)
