/*
 * Callback for when a partner subscription is picked; the subscription passed in may be null.
 */
package ru.calvovel.android.store.shared.providers

import ru.calvovel.android.core.models.subscription.OperatorSubscription

interface PartnerSubscriptionClickListener {
    fun onPartnerClicked(operatorSubscription: OperatorSubscription?)
}
