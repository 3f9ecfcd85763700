package ru.calvovel.android.di.dependencyprovider

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.data.notifications.NotificationSubscriptionRepositoryImpl

/**
 * Koin single for NotificationSubscriptionRepositoryImpl: built once per container, its API and
 * book repository resolved from the scope by type.
 */
class DependencyProviderModuleDependencyProviderModuleLambdaInlinedSingleOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> NotificationSubscriptionRepositoryImpl {

    override fun invoke(scope: Scope, holder: ParametersHolder): NotificationSubscriptionRepositoryImpl =
        NotificationSubscriptionRepositoryImpl(scope.get(), scope.get())
}
