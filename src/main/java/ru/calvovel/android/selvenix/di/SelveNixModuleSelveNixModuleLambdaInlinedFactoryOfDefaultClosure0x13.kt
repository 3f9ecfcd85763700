/*
 * Builds a GetFinishedBooksInCurrentYearScenario from the same two dependencies as the 0x12
 * scenario, resolved from the calling scope.
 */
package ru.calvovel.android.selvenix.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetBookUseCase
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.selvenix.domain.scenario.GetFinishedBooksInCurrentYearScenario

class SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x13 : Function2<Scope, ParametersHolder, GetFinishedBooksInCurrentYearScenario> {
    override fun invoke(p1: Scope, p2: ParametersHolder): GetFinishedBooksInCurrentYearScenario {
        // The order of arguments must follow the constructor; the parameters holder is never read.
        return GetFinishedBooksInCurrentYearScenario(
            p1.get<GetBookUseCase>(),
            p1.get<LTPreferences>()
        )
    }
}
