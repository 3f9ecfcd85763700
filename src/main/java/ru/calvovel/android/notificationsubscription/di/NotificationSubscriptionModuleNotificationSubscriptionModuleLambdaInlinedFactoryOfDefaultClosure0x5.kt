package ru.calvovel.android.notificationsubscription.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.notificationsubscription.domain.usecase.UnfollowUserUseCase

/**
 * Koin factory for UnfollowUserUseCase, a new instance per request: each constructor argument is
 * resolved from the scope by type.
 */
class NotificationSubscriptionModuleNotificationSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x5 :
    (Scope, ParametersHolder) -> UnfollowUserUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): UnfollowUserUseCase =
        UnfollowUserUseCase(scope.get(), scope.get())
}
