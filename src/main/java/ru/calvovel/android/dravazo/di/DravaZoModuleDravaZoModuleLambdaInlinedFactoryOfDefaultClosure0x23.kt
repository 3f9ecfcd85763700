/*
 * Builds a GetDravaZoFullInfoDependsOfAppConfigurationUseCase, resolving its six constructor
 * arguments from the given Koin scope on every invoke.
 */
package ru.calvovel.android.dravazo.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.dravazo.domain.usecase.GetDravaZoFullInfoDependsOfAppConfigurationUseCase
import ru.calvovel.android.core.di.app.AppConfigurationProvider

class DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x23() : Function2<Scope, ParametersHolder, GetDravaZoFullInfoDependsOfAppConfigurationUseCase> {
    override fun invoke(it: Scope, selector: ParametersHolder): GetDravaZoFullInfoDependsOfAppConfigurationUseCase {
        // Untyped get calls infer their type from the constructor parameter at the same position;
        // any type the scope cannot resolve throws here.
        return GetDravaZoFullInfoDependsOfAppConfigurationUseCase(it.get<AppConfigurationProvider>(),it.get(),it.get(),it.get(),it.get(),it.get())
    }
}
