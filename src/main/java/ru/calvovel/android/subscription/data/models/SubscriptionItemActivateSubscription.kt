/*
 * Entry tagged typeActivate that carries a reassignable Period and a tablet flag, which defaults
 * to false.
 */
package ru.calvovel.android.subscription.data.models

class SubscriptionItemActivateSubscription(var period: Period, val isTablet: Boolean = false) : LitresSubscriptionItem(LitresSubscriptionItemType.typeActivate)
