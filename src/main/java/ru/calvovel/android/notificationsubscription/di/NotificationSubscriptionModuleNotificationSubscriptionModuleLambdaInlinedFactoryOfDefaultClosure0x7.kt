package ru.calvovel.android.notificationsubscription.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.notificationsubscription.domain.usecase.IsNotificationsForArtEnabledUseCase

/**
 * Koin factory for IsNotificationsForArtEnabledUseCase: a new instance per request, from its
 * no-argument constructor.
 */
class NotificationSubscriptionModuleNotificationSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x7 :
    (Scope, ParametersHolder) -> IsNotificationsForArtEnabledUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): IsNotificationsForArtEnabledUseCase =
        IsNotificationsForArtEnabledUseCase()
}
