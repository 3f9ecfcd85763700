/*
 * Builds a LoadReadBookIdsForCurrentYearUseCase from the repository, preferences and two time
 * helpers, all resolved from the calling scope.
 */
package ru.calvovel.android.selvenix.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.core.utils.time.TimeUtils
import ru.calvovel.android.shared.selvenix.domain.repository.SelveNixRepository
import ru.calvovel.android.shared.selvenix.domain.usecases.LoadReadBookIdsForCurrentYearUseCase

class SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x14 : Function2<Scope, ParametersHolder, LoadReadBookIdsForCurrentYearUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder): LoadReadBookIdsForCurrentYearUseCase {
        // SelveNixRepository resolves to the singleton SelveNixRepositoryImpl through its bind, so
        // every copy of this use case shares one repository; arguments are positional.
        return LoadReadBookIdsForCurrentYearUseCase(
            p1.get<SelveNixRepository>(),
            p1.get<LTPreferences>(),
            p1.get<TimeUtils>(),
            p1.get<CurrentTimeProvider>()
        )
    }
}
