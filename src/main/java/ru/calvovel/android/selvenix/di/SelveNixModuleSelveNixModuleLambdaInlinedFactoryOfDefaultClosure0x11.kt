/*
 * Builds an IncreaseProgressYearlySelveNixScenario by resolving its four dependencies from the
 * calling Koin scope; the parameters holder is unused.
 */
package ru.calvovel.android.selvenix.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.shared.selvenix.domain.scenario.IncreaseProgressYearlySelveNixScenario
import ru.calvovel.android.shared.selvenix.domain.usecases.GetYearlySelveNixUseCase
import ru.calvovel.android.shared.selvenix.domain.usecases.IncreaseProgressYearlySelveNixUseCase
import ru.calvovel.android.shared.selvenix.domain.usecases.IsSelveNixSetupUseCase

class SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x11 : Function2<Scope, ParametersHolder, IncreaseProgressYearlySelveNixScenario> {
    override fun invoke(p1: Scope, p2: ParametersHolder): IncreaseProgressYearlySelveNixScenario {
        // Arguments are positional and must follow the constructor's order; the increase use case
        // comes from the 0x10 factory, so each scenario gets its own copy.
        return IncreaseProgressYearlySelveNixScenario(
            p1.get<GetYearlySelveNixUseCase>(),
            p1.get<IncreaseProgressYearlySelveNixUseCase>(),
            p1.get<LTPreferences>(),
            p1.get<IsSelveNixSetupUseCase>()
        )
    }
}
