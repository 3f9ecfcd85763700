package ru.calvovel.android.subscription.operator

import ru.calvovel.android.core.models.subscription.OperatorSubscription

interface PartnerSubscriptionClickListener {
    /**
     * Notify about click on partner from ui.
     * @param operatorSubscription - subscription of the clicked partner, may be null
     */
    fun onPartnerClicked(operatorSubscription: OperatorSubscription?)
}
