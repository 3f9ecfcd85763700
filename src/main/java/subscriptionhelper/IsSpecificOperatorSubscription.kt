package subscriptionhelper

import ru.calvovel.android.core.models.subscription.OperatorSubscription

/**
 * Matches a subscription of the named partner; with isStrictActual only an active one (status 1).
 */
class IsSpecificOperatorSubscription(
    private val operatorName: String?,
    private val isStrictActual: Boolean,
) : (OperatorSubscription) -> Boolean {
    override fun invoke(subscription: OperatorSubscription): Boolean =
        subscription.subscriptionPartner == operatorName && (!isStrictActual || subscription.isActiveSubscription())
}
