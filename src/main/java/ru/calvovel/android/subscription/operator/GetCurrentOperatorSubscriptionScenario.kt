/*
 * Finds the operator subscription that is currently in effect. It loads every stored subscription
 * from the repository and lets the selection use case pick one. An empty repository yields null
 * without the selection step being consulted.
 */
package ru.calvovel.android.subscription.operator

import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.core.models.subscription.OperatorSubscription
import ru.calvovel.android.core.subscription.repository.OperatorSubscriptionsRepository

@AllOpen
class GetCurrentOperatorSubscriptionScenario(
    private val operatorSubscriptionsRepository: OperatorSubscriptionsRepository,
    private val getSelectedOperatorSubscriptionUseCase: GetSelectedOperatorSubscriptionUseCase,
) {

    suspend operator fun invoke(): OperatorSubscription? {
        val subscriptions = operatorSubscriptionsRepository.getAll()
        return if (subscriptions.isEmpty()) {
            null
        } else {
            // A non-empty list can still give null, because the selection use case returns a
            // nullable result.
            getSelectedOperatorSubscriptionUseCase.invoke(subscriptions)
        }
    }
}
