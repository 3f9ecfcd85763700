/*
 * Assembles IncreaseProgressDailySelveNixScenario for Koin from three use cases resolved out of
 * the same scope, so the scenario gets its use cases from their own definitions and does not build
 * them itself.
 */
package ru.calvovel.android.selvenix.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.shared.selvenix.domain.scenario.IncreaseProgressDailySelveNixScenario
import ru.calvovel.android.shared.selvenix.domain.usecases.GetOrResetDailySelveNixUseCase
import ru.calvovel.android.shared.selvenix.domain.usecases.IncreaseProgressDailySelveNixUseCase
import ru.calvovel.android.shared.selvenix.domain.usecases.IsSelveNixSetupUseCase

class SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x9 :
    Function2<Scope, ParametersHolder, IncreaseProgressDailySelveNixScenario> {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): IncreaseProgressDailySelveNixScenario {
        // Arguments are positional and must stay in the constructor's order; each scope.get throws
        // if its use case has no loaded definition, so all three must be registered first.
        return IncreaseProgressDailySelveNixScenario(
            scope.get<GetOrResetDailySelveNixUseCase>(),
            scope.get<IncreaseProgressDailySelveNixUseCase>(),
            scope.get<IsSelveNixSetupUseCase>()
        )
    }
}
