/*
 * Reads the current user through the injected use case and returns that user's operator
 * subscriptions, or null when no user comes back.
 */
package ru.calvovel.android.domain

import ru.calvovel.android.account.domain.user.RequiredGetUserUseCase
import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.core.models.subscription.OperatorSubscription

@AllOpen
class GetUserOperatorSubscriptionsUseCase(
    private val getUserUseCase: RequiredGetUserUseCase
) {

    operator fun invoke(): List<OperatorSubscription>? {
        val user = getUserUseCase.invoke()
        return user?.operatorSubscriptions
    }
}
