package ru.calvovel.android.notificationsubscription.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.notificationsubscription.data.SubscribingToPreorderBookEventHolder

/**
 * Koin single for SubscribingToPreorderBookEventHolder: built once per container, from its
 * no-argument constructor.
 */
class NotificationSubscriptionModuleNotificationSubscriptionModuleLambdaInlinedSingleOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> SubscribingToPreorderBookEventHolder {

    override fun invoke(scope: Scope, holder: ParametersHolder): SubscribingToPreorderBookEventHolder =
        SubscribingToPreorderBookEventHolder()
}
