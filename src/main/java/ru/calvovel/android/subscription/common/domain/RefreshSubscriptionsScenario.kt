package ru.calvovel.android.subscription.common.domain

import ru.calvovel.android.account.domain.credentials.GetUserCredentialsUseCase
import ru.calvovel.android.account.domain.subscription.UpdateUserSubscriptionsScenario
import ru.calvovel.android.account.domain.usecase.InsertAllUserOperatorSubscriptionUseCase
import ru.calvovel.android.account.domain.user.GetUserUseCase
import ru.calvovel.android.account.domain.user.refresh.RefreshUserUseCase
import ru.calvovel.android.analytic.manager.collector.DefaultDataCollector
import ru.calvovel.android.core.utils.Either

/**
 * Reloads the signed-in user from the server and stores the subscriptions it now holds; with no
 * user, no credentials or a failed request nothing changes.
 */
class RefreshSubscriptionsScenario(
    private val getUserUseCase: GetUserUseCase,
    private val refreshUserUseCase: RefreshUserUseCase,
    private val getUserCredentialsUseCase: GetUserCredentialsUseCase,
    private val updateUserSubscriptionsScenario: UpdateUserSubscriptionsScenario,
    private val insertAllUserOperatorSubscriptionUseCase: InsertAllUserOperatorSubscriptionUseCase,
    private val defaultDataCollector: DefaultDataCollector,
) {
    suspend operator fun invoke() {
        val user = getUserUseCase() ?: return
        val credentials = getUserCredentialsUseCase() ?: return
        val refreshed = refreshUserUseCase(user, credentials)
        if (refreshed !is Either.Right) return
        val subscriptions = insertAllUserOperatorSubscriptionUseCase(refreshed.value.operatorSubscriptions)
        updateUserSubscriptionsScenario(user, subscriptions)
        defaultDataCollector.updateSubscription()
    }
}
