package ru.calvovel.android.selvenix.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.shared.selvenix.domain.repository.SelveNixRepository
import ru.calvovel.android.shared.selvenix.domain.usecases.IncreaseProgressYearlySelveNixUseCase

/**
 * Resolves SelveNixRepository from the calling scope at build time; if no definition for it is
 * loaded, Koin throws on this lookup.
 */
class SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x10 : Function2<Scope, ParametersHolder, IncreaseProgressYearlySelveNixUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder): IncreaseProgressYearlySelveNixUseCase {
        return IncreaseProgressYearlySelveNixUseCase(p1.get<SelveNixRepository>())
    }
}
