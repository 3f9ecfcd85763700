/*
 * Builds GetSoftHardUpdateScenarioImpl per request from the shared repository, the version-range
 * check, the remind-or-new-version check and a non-fatal reporter. Resolving it also creates fresh
 * instances of both checks, because those are registered as factories.
 */
package ru.calvovel.android.softhardupdate.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.softhardupdate.domain.GetSoftHardUpdateScenarioImpl

class SoftHardUpdateModuleSoftHardUpdateModuleLambdaInlinedFactoryOfDefaultClosure0x2 :
    Function2<Scope, ParametersHolder, GetSoftHardUpdateScenarioImpl> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): GetSoftHardUpdateScenarioImpl = GetSoftHardUpdateScenarioImpl(
        repository = scope.get(),
        isCurrentVersionInRangeUseCase = scope.get(),
        isTimeToRemindOrIsNewVersionOfSoftUpdateUseCase = scope.get(),
        sendNonFatalUseCase = scope.get(),
    )
}
