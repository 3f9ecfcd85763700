/*
 * Builds an UpdateYearlySelveNixUseCase around the repository resolved from the calling scope.
 */
package ru.calvovel.android.selvenix.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.selvenix.domain.usecase.UpdateYearlySelveNixUseCase
import ru.calvovel.android.shared.selvenix.domain.repository.SelveNixRepository

class SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x4 : Function2<Scope, ParametersHolder, UpdateYearlySelveNixUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder): UpdateYearlySelveNixUseCase {
        // The repository lookup returns the shared SelveNixRepositoryImpl singleton.
        return UpdateYearlySelveNixUseCase(p1.get<SelveNixRepository>())
    }
}
