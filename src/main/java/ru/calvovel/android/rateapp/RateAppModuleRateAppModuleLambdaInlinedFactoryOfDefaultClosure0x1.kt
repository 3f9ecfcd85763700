/*
 * Koin definition that builds a GetAppUrlInStoreUseCase from the scope's AppConfigurationProvider
 * and ignores any passed parameters; because it is registered with factory, each lookup gets a new
 * instance.
 */
package ru.calvovel.android.rateapp

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.di.app.AppConfigurationProvider

class RateAppModuleRateAppModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> GetAppUrlInStoreUseCase {
    override fun invoke(scope: Scope, holder: ParametersHolder): GetAppUrlInStoreUseCase {
        val provider = scope.get<AppConfigurationProvider>()
        return GetAppUrlInStoreUseCase(provider)
    }
}
