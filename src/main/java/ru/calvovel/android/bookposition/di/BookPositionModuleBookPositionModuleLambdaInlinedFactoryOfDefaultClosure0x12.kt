/*
 * Koin factory producing a new UpdateBookPointerUseCase per request, backed by the repository
 * instance shared across the module.
 */
package ru.calvovel.android.bookposition.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookposition.domain.repository.BookPositionRepository
import ru.calvovel.android.bookposition.domain.usecase.UpdateBookPointerUseCase

class BookPositionModuleBookPositionModuleLambdaInlinedFactoryOfDefaultClosure0x12 :
    Function2<Scope, ParametersHolder, UpdateBookPointerUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UpdateBookPointerUseCase {
        // The repository is looked up by its interface type, which resolves only because the
        // single definition binds BookPositionRepository.
        val bookPositionRepository: BookPositionRepository = scope.get(
            BookPositionRepository::class, null, null)
        return UpdateBookPointerUseCase(bookPositionRepository)
    }
}
