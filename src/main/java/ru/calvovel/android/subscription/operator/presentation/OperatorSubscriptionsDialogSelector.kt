package ru.calvovel.android.subscription.operator.presentation

import ru.calvovel.android.core.models.subscription.OperatorSubscription
import ru.calvovel.android.subscription.operator.PartnerSubscriptionClickListener

/**
 * Picks the operator subscription whose domain the app works with: the user chooses in a dialog
 * when several subscriptions are actual, otherwise the one subscription is taken at once.
 */
interface OperatorSubscriptionsDialogSelector {
    fun showDialogIfNeed(subscriptions: List<OperatorSubscription>?, listener: PartnerSubscriptionClickListener?)
}
