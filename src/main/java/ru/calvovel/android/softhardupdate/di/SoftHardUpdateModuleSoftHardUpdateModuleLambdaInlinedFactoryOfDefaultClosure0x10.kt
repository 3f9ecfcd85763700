/*
 * Builds a new GetHardUpdateUseCase on each factory request. It hands the use case the
 * SoftHardUpdateRepository from the scope, so every instance reads through the same single
 * repository.
 */
package ru.calvovel.android.softhardupdate.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.softhardupdate.domain.hard.GetHardUpdateUseCase

class SoftHardUpdateModuleSoftHardUpdateModuleLambdaInlinedFactoryOfDefaultClosure0x10 : Function2<Scope, ParametersHolder, GetHardUpdateUseCase> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): GetHardUpdateUseCase = GetHardUpdateUseCase(
        softHardUpdateRepository = scope.get()
    )
}
