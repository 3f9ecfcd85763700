package ru.calvovel.android.notificationsubscription.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.notificationsubscription.domain.usecase.SendNotificationTokenUseCase

/**
 * Koin factory for SendNotificationTokenUseCase, a new instance per request: its constructor
 * argument is resolved from the scope by type.
 */
class NotificationSubscriptionModuleNotificationSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x2 :
    (Scope, ParametersHolder) -> SendNotificationTokenUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): SendNotificationTokenUseCase =
        SendNotificationTokenUseCase(scope.get())
}
