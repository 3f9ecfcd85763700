/*
 * Builds PlayerXServiceDependencyImpl for Koin, resolving both of its wrappers from the scope it
 * is invoked with.
 */
package ru.calvovel.android.di.playerx

import kotlin.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.commons.di.SubscriptionHelperWrapper
import ru.calvovel.android.push.common.NotificationChannelManagerWrapper

/** Koin factory definition that builds [PlayerXServiceDependencyImpl] from the scope. */
class PlayerXSupportModulePlayerXSupportModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    Function2<Scope, ParametersHolder, PlayerXServiceDependencyImpl> {
    /**
     * The ParametersHolder is not read. Only scope lookups are used, so passed parameters have no
     * effect.
     */
    override fun invoke(
        scope: Scope,
        parameter: ParametersHolder
    ): PlayerXServiceDependencyImpl {
        // Both get calls throw Koin's resolution error if a wrapper is not registered, and then no
        // instance is created.
        return PlayerXServiceDependencyImpl(
            subscriptionHelperWrapper = scope.get<SubscriptionHelperWrapper>(),
            notificationChannelManagerWrapper = scope.get<NotificationChannelManagerWrapper>(),
        )
    }


}
