package ru.calvovel.android.notificationsubscription.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.notificationsubscription.domain.usecase.FollowUserUseCase

/**
 * Koin factory for FollowUserUseCase, a new instance per request: each constructor argument is
 * resolved from the scope by type.
 */
class NotificationSubscriptionModuleNotificationSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x4 :
    (Scope, ParametersHolder) -> FollowUserUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): FollowUserUseCase =
        FollowUserUseCase(scope.get(), scope.get())
}
