/*
 * Creates an IsSelveNixSetupUseCase on each Koin invocation, handing it the SelveNixRepository
 * from the scope.
 */
package ru.calvovel.android.selvenix.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.shared.selvenix.domain.repository.SelveNixRepository
import ru.calvovel.android.shared.selvenix.domain.usecases.IsSelveNixSetupUseCase

/**
 * Koin factory for IsSelveNixSetupUseCase, built from SelveNixRepository alone; no parameters are
 * read.
 */
class SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x8 :
    Function2<Scope, ParametersHolder, IsSelveNixSetupUseCase> {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): IsSelveNixSetupUseCase {
        // The repository is looked up at call time, so its definition must already be loaded in a
        // module visible to this scope.
        return IsSelveNixSetupUseCase(scope.get<SelveNixRepository>())
    }
}
