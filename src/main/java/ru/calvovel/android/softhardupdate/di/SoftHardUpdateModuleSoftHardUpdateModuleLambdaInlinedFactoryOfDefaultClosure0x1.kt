/*
 * Builds a new SaveSoftUpdateShownUseCase per factory request, taking its repository from the
 * scope, so every instance writes through the one shared repository.
 */
package ru.calvovel.android.softhardupdate.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.softhardupdate.domain.SaveSoftUpdateShownUseCase

class SoftHardUpdateModuleSoftHardUpdateModuleLambdaInlinedFactoryOfDefaultClosure0x1 : Function2<Scope, ParametersHolder, SaveSoftUpdateShownUseCase> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): SaveSoftUpdateShownUseCase = SaveSoftUpdateShownUseCase(
        repository = scope.get()
    )
}
