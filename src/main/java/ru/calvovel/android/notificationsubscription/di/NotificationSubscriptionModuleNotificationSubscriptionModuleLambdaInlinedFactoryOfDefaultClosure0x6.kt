package ru.calvovel.android.notificationsubscription.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.notificationsubscription.domain.GetFlowForSubscribingToPreorderBookNotificationsEventUseCase

/**
 * Koin factory for GetFlowForSubscribingToPreorderBookNotificationsEventUseCase, a new instance per
 * request: its constructor argument is resolved from the scope by type.
 */
internal class NotificationSubscriptionModuleNotificationSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x6 :
    (Scope, ParametersHolder) -> GetFlowForSubscribingToPreorderBookNotificationsEventUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): GetFlowForSubscribingToPreorderBookNotificationsEventUseCase =
        GetFlowForSubscribingToPreorderBookNotificationsEventUseCase(scope.get())
}
