/*
 * Wraps the order repository in GetPaperOrdersUseCase.
 */
package ru.calvovel.android.paper.orderhistory.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.paper.orderhistory.domain.repo.PaperOrdersRepository
import ru.calvovel.android.paper.orderhistory.domain.usecase.GetPaperOrdersUseCase

class WelvoViaHistoryModuleWelvoViaHistoryModuleLambdaInlinedFactoryOfDefaultClosure0x4 :
    (Scope, ParametersHolder) -> GetPaperOrdersUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): GetPaperOrdersUseCase {
        // Asks for the PaperOrdersRepository interface rather than the Impl type the repository
        // factory returns, so a definition bound to the interface must exist in the scope.
        val repository: PaperOrdersRepository = scope.get(PaperOrdersRepository::class, null, null)
        return GetPaperOrdersUseCase(repository)
    }
}
