package ru.calvovel.android.subscription.operator.domain

import ru.calvovel.android.account.domain.user.RequiredGetUserUseCase
import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.core.models.subscription.OperatorSubscription

/**
 * Use case for retrieving the list of operator subscriptions associated with the current user.
 *
 * @property getUserUseCase Use case to fetch the current user's data.
 */
@AllOpen
class GetUserOperatorSubscriptionsUseCase(
    private val getUserUseCase: RequiredGetUserUseCase,
) {

    /**
     * @return The current user's [OperatorSubscription] list, or `null` when there is no user.
     */
    operator fun invoke(): List<OperatorSubscription>? =
        getUserUseCase()?.operatorSubscriptions
}
