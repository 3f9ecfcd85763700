/*
 * Decides whether an operator subscription list changed in a way that matters, looking only at
 * emptiness and at whether an activated entry is present.
 */
package ru.calvovel.android.account.domain.subscription

import ru.calvovel.android.core.models.subscription.OperatorSubscription

class IsSubscriptionChangedUseCase {

    operator fun invoke(
        previousSubscrs: List<OperatorSubscription>,
        actualSubscrs: List<OperatorSubscription>,
    ): Boolean {
        // A switch between empty and non-empty counts as a change, e.g. two subscriptions before
        // and none now returns true.
        return if (previousSubscrs.isNotEmpty() && actualSubscrs.isEmpty() || previousSubscrs.isEmpty() && actualSubscrs.isNotEmpty())
            return true
        else {
            if (previousSubscrs.isNotEmpty()) {
                // status 1 marks an activated subscription
                val isPreviousHasActivated = previousSubscrs.any {
                    it.status == 1
                }

                val isActualHasRealActive =
                    actualSubscrs.isNotEmpty() && actualSubscrs.any { it.status == 1 }

                // Two non-empty lists with different contents but the same activated state return
                // false.
                if (!isPreviousHasActivated && isActualHasRealActive || isPreviousHasActivated && !isActualHasRealActive)
                    return true
            }
            false
        }
    }
}
