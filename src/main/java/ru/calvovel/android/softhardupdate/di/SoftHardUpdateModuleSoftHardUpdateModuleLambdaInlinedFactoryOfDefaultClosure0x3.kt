/*
 * Creates a SoftHardUpdateIncrementLaunchTimeUseCaseImpl per request around the shared
 * SoftHardUpdateRepository. Since the module binds it under
 * SoftHardUpdateIncrementLaunchTimeUseCase, that interface is the type callers inject.
 */
package ru.calvovel.android.softhardupdate.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.softhardupdate.domain.SoftHardUpdateIncrementLaunchTimeUseCaseImpl

class SoftHardUpdateModuleSoftHardUpdateModuleLambdaInlinedFactoryOfDefaultClosure0x3 :
    Function2<Scope, ParametersHolder, SoftHardUpdateIncrementLaunchTimeUseCaseImpl> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): SoftHardUpdateIncrementLaunchTimeUseCaseImpl = SoftHardUpdateIncrementLaunchTimeUseCaseImpl(
        softHardUpdateRepository = scope.get()
    )
}
