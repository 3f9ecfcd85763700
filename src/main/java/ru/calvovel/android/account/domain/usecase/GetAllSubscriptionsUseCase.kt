/*
 * Returns every operator subscription the repository holds in one synchronous call, with no
 * filtering or caching here.
 */
package ru.calvovel.android.account.domain.usecase

import ru.calvovel.android.core.models.subscription.OperatorSubscription
import ru.calvovel.android.core.subscription.repository.OperatorSubscriptionsRepository

class GetAllSubscriptionsUseCase(
    private val operatorSubscriptionsRepository: OperatorSubscriptionsRepository
) {
    operator fun invoke(): List<OperatorSubscription> = operatorSubscriptionsRepository.getAll()
}
