/*
 * Builds an IsSubscriptionInGlobalAvailableUseCase from the AppConfigurationProvider and
 * RemoteConfig resolved in the given Koin scope. Both lookups happen each time invoke runs, and
 * the parameters holder is unused.
 */
package ru.calvovel.android.subscription.litres.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.remoteconfig.RemoteConfig
import ru.calvovel.android.subscription.litres.domain.usecase.IsSubscriptionInGlobalAvailableUseCase

class LitresSubscriptionSharedModulesLitresSubscriptionSharedModuleLambdaInlinedFactoryOfDefaultClosure0x6 :
    Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder,
    ): Any {
        return IsSubscriptionInGlobalAvailableUseCase(
            appConfigurationProvider = scope.get<AppConfigurationProvider>(),
            remoteConfig = scope.get<RemoteConfig>(),
        )
    }
}
