/*
 * Builds IsCurrentVersionInRangeUseCase from the AppConfigurationProvider held in the scope, one
 * new instance per factory request.
 */
package ru.calvovel.android.softhardupdate.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.softhardupdate.domain.IsCurrentVersionInRangeUseCase

class SoftHardUpdateModuleSoftHardUpdateModuleLambdaInlinedFactoryOfDefaultClosure0x4 :
    Function2<Scope, ParametersHolder, IsCurrentVersionInRangeUseCase> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): IsCurrentVersionInRangeUseCase {
        // The explicit type argument fixes the lookup key as AppConfigurationProvider. If no such
        // definition is loaded, Koin throws here and the whole factory request fails.
        val appConfigurationProvider = scope.get<AppConfigurationProvider>()
        return IsCurrentVersionInRangeUseCase(appConfigurationProvider)
    }
}
