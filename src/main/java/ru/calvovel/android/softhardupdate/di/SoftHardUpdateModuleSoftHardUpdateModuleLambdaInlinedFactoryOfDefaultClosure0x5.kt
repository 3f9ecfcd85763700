/*
 * Builds IsSoftUpdateRemindDelayExpiredUseCase per request with a timeUtils instance from the
 * scope. The remind-or-new-version use case receives a new one each time it is created.
 */
package ru.calvovel.android.softhardupdate.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.softhardupdate.domain.IsSoftUpdateRemindDelayExpiredUseCase

class SoftHardUpdateModuleSoftHardUpdateModuleLambdaInlinedFactoryOfDefaultClosure0x5 :
    Function2<Scope, ParametersHolder, IsSoftUpdateRemindDelayExpiredUseCase> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): IsSoftUpdateRemindDelayExpiredUseCase = IsSoftUpdateRemindDelayExpiredUseCase(
        timeUtils = scope.get()
    )
}
