package ru.calvovel.android.selvenix.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.selvenix.domain.usecase.InsertSelveNixUseCase
import ru.calvovel.android.shared.selvenix.domain.repository.SelveNixRepository

/**
 * Builds an InsertSelveNixUseCase from the repository and a CurrentTimeProvider resolved from the
 * calling scope.
 */
class SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x2 : Function2<Scope, ParametersHolder, InsertSelveNixUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder): InsertSelveNixUseCase {
        // The repository resolves to the shared SelveNixRepositoryImpl singleton; the parameters
        // holder is not read.
        return InsertSelveNixUseCase(p1.get<SelveNixRepository>(), p1.get<CurrentTimeProvider>())
    }
}
