/*
 * Builds IsTimeToRemindOrIsNewVersionOfSoftUpdateUseCase per request from the shared repository
 * and a newly created IsSoftUpdateRemindDelayExpiredUseCase. The scenario receives a fresh one of
 * these on each of its own creations.
 */
package ru.calvovel.android.softhardupdate.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.softhardupdate.domain.IsTimeToRemindOrIsNewVersionOfSoftUpdateUseCase

class SoftHardUpdateModuleSoftHardUpdateModuleLambdaInlinedFactoryOfDefaultClosure0x6 :
    Function2<Scope, ParametersHolder, IsTimeToRemindOrIsNewVersionOfSoftUpdateUseCase> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): IsTimeToRemindOrIsNewVersionOfSoftUpdateUseCase = IsTimeToRemindOrIsNewVersionOfSoftUpdateUseCase(
        repository = scope.get(),
        isSoftUpdateRemindDelayExpiredUseCase = scope.get(),
    )
}
