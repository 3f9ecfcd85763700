/*
 * Builds managerModule's singleton AuthorsSubscriptionManager from six collaborators resolved by
 * type from the calling scope, in constructor order.
 */
package ru.calvovel.android.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.domain.AuthorSubscriptionsRepository
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.nonfatal.SendNonFatalUseCase
import ru.calvovel.android.core.observers.account.UserAuthObserver
import ru.calvovel.android.follows.usecase.UnfollowPersonUpdateUseCase
import ru.calvovel.android.managers.AuthorsSubscriptionManager
import ru.calvovel.android.notificationsubscription.domain.usecase.SubscribeToNotificationsUseCase

internal class ManagerModuleManagerModuleLambdaInlinedSingleOfDefaultClosure0x1 : (Scope, ParametersHolder) -> Any {

    /**
     * Because managerModule registers this with single, invoke runs on first lookup and its result
     * is reused afterwards. The six lookups happen then, and a missing definition for any of them
     * throws before the manager exists, failing that lookup.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): Any = AuthorsSubscriptionManager(
        scope.get<CoroutineDispatcherProvider>(),
        scope.get<AuthorSubscriptionsRepository>(),
        scope.get<SubscribeToNotificationsUseCase>(),
        scope.get<UnfollowPersonUpdateUseCase>(),
        scope.get<UserAuthObserver>(),
        scope.get<SendNonFatalUseCase>()
    )
}
