/*
 * Koin factory definition that builds GetAppUrlInStoreUseCase from the scope.
 */
package ru.calvovel.android.rateapp.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.rateapp.domain.GetAppUrlInStoreUseCase

class RateAppModuleRateAppModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> GetAppUrlInStoreUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): GetAppUrlInStoreUseCase {
        // The scope resolves this by type. If no AppConfigurationProvider is bound, Koin throws at
        // resolution time.
        val provider: AppConfigurationProvider = scope.get()
        return GetAppUrlInStoreUseCase(provider)
    }
}
