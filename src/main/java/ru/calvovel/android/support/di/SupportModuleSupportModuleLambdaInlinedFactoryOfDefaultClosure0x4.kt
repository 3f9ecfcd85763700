/*
 * Builds a new GetCountryExtendedUseCase each time Koin's factory in supportModule is asked for
 * one.
 */
package ru.calvovel.android.support.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.support.domain.usecase.GetCountryExtendedUseCase

class SupportModuleSupportModuleLambdaInlinedFactoryOfDefaultClosure0x4 :
    (Scope, ParametersHolder) -> GetCountryExtendedUseCase {
    override fun invoke(scope: Scope, holder: ParametersHolder): GetCountryExtendedUseCase {
        // The constructor takes no arguments, so nothing is fetched from the scope.
        return GetCountryExtendedUseCase()
    }
}
