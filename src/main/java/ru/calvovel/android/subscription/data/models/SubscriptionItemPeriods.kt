/*
 * Entry tagged typePeriods that holds a reassignable list of Period options, each with its own
 * isSelected flag.
 */
package ru.calvovel.android.subscription.data.models

class SubscriptionItemPeriods(var periods: List<Period>) : LitresSubscriptionItem(LitresSubscriptionItemType.typePeriods)
