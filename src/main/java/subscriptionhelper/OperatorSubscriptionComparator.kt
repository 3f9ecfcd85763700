package subscriptionhelper

import ru.calvovel.android.core.models.subscription.OperatorSubscription

/**
 * Active subscriptions (status 1) first, then the one valid for longest.
 */
class OperatorSubscriptionComparator : Comparator<OperatorSubscription> {
    override fun compare(first: OperatorSubscription, second: OperatorSubscription): Int =
        compareValuesBy(second, first, { it.isActiveSubscription() }, { it.validTill })
}
