package ru.calvovel.android.notificationsubscription.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.notificationsubscription.domain.usecase.SubscribeToNotificationsUseCase

/**
 * Koin factory for SubscribeToNotificationsUseCase, a new instance per request: each constructor
 * argument is resolved from the scope by type.
 */
class NotificationSubscriptionModuleNotificationSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> SubscribeToNotificationsUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): SubscribeToNotificationsUseCase =
        SubscribeToNotificationsUseCase(scope.get(), scope.get())
}
