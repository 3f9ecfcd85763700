/*
 * A list item that holds a mutable Period, so holders can swap the period in place.
 */
package ru.calvovel.android.subscription.data.models

class SubscriptionItemProlongSubscription(var period: Period) : LitresSubscriptionItem(LitresSubscriptionItemType.typeProlongSubscription)
