/*
 * Builds a new GetSoftUpdateUseCase per request around the shared SoftHardUpdateRepository,
 * mirroring how the hard-update use case is built.
 */
package ru.calvovel.android.softhardupdate.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.softhardupdate.domain.soft.GetSoftUpdateUseCase

class SoftHardUpdateModuleSoftHardUpdateModuleLambdaInlinedFactoryOfDefaultClosure0x9 : Function2<Scope, ParametersHolder, GetSoftUpdateUseCase> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): GetSoftUpdateUseCase = GetSoftUpdateUseCase(
        softHardUpdateRepository = scope.get()
    )
}
