/*
 * Gives Koin a new IncreaseProgressDailySelveNixUseCase on each invocation, wired to whatever
 * SelveNixRepository the calling scope resolves.
 */
package ru.calvovel.android.selvenix.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.shared.selvenix.domain.repository.SelveNixRepository
import ru.calvovel.android.shared.selvenix.domain.usecases.IncreaseProgressDailySelveNixUseCase

/**
 * Koin factory for IncreaseProgressDailySelveNixUseCase; its only dependency is
 * SelveNixRepository, and the holder is unused.
 */
class SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x7 :
    Function2<Scope, ParametersHolder, IncreaseProgressDailySelveNixUseCase> {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): IncreaseProgressDailySelveNixUseCase {
        // scope.get throws when no SelveNixRepository definition is reachable from this scope, so
        // that definition must be loaded before this factory runs.
        return IncreaseProgressDailySelveNixUseCase(scope.get<SelveNixRepository>())
    }
}
