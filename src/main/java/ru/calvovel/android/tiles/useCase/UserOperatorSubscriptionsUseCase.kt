package ru.calvovel.android.tiles.useCase

import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.core.models.subscription.OperatorSubscription

/**
 * [UserOperatorSubscriptionsUseCase] - getting list of operator subscriptions.
 *
 * @property accountManager - instance of [AccountManager].
 */
class UserOperatorSubscriptionsUseCase(
    private val accountManager: AccountManager
) {
    /**
     * With no signed-in user this returns an empty list rather than null, so callers need no null
     * check.
     */
    operator fun invoke(): List<OperatorSubscription> {
        val user = accountManager.user
        return user?.operatorSubscriptions ?: emptyList()
    }
}
