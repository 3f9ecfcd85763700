/*
 * Builds a ResetSelveNixScenario from the repository, preferences and TimeUtils resolved from the
 * calling scope.
 */
package ru.calvovel.android.selvenix.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.core.utils.time.TimeUtils
import ru.calvovel.android.shared.selvenix.domain.repository.SelveNixRepository
import ru.calvovel.android.shared.selvenix.domain.scenario.ResetSelveNixScenario

class SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x15 : Function2<Scope, ParametersHolder, ResetSelveNixScenario> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ResetSelveNixScenario {
        // The repository here is the shared singleton bound in the module; the three arguments are
        // passed by position.
        return ResetSelveNixScenario(
            p1.get<SelveNixRepository>(),
            p1.get<LTPreferences>(),
            p1.get<TimeUtils>()
        )
    }
}
