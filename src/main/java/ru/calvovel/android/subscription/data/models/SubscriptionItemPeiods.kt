package ru.calvovel.android.subscription.data.models

/**
 * Subscription item of the typePeriods type, holding a replaceable list of Period options.
 */
class SubscriptionItemPeiods(
    var periods: List<Period>
) : LitresSubscriptionItem (LitresSubscriptionItemType.typePeriods)
