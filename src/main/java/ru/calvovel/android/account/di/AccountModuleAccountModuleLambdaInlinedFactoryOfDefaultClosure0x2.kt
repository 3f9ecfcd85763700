/*
 * Creates GetOneTimeSidUseCase from the SidRepository binding, which the module points at the
 * SidRepositoryImpl singleton.
 */
package ru.calvovel.android.account.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.domain.SidRepository
import ru.calvovel.android.account.domain.usecase.GetOneTimeSidUseCase

class AccountModuleAccountModuleLambdaInlinedFactoryOfDefaultClosure0x2 :
    (Scope, ParametersHolder) -> GetOneTimeSidUseCase {
    /**
     * Each call gets a new use case, but all of them share that one repository instance.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): GetOneTimeSidUseCase =
        GetOneTimeSidUseCase(scope.get<SidRepository>())
}
