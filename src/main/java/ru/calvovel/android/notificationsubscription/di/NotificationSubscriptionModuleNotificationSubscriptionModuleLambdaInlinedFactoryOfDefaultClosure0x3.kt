package ru.calvovel.android.notificationsubscription.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.notificationsubscription.domain.usecase.UnsubscribeFromNotificationsUseCase

/**
 * Koin factory for UnsubscribeFromNotificationsUseCase, a new instance per request: each
 * constructor argument is resolved from the scope by type.
 */
class NotificationSubscriptionModuleNotificationSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x3 :
    (Scope, ParametersHolder) -> UnsubscribeFromNotificationsUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): UnsubscribeFromNotificationsUseCase =
        UnsubscribeFromNotificationsUseCase(scope.get(), scope.get())
}
