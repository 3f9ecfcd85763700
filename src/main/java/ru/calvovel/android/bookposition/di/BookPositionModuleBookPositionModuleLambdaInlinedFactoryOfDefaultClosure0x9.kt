/*
 * Koin factory that creates a SyncBookPositionUseCase over the singleton BookPositionRepository
 * for each request.
 */
package ru.calvovel.android.bookposition.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookposition.domain.repository.BookPositionRepository
import ru.calvovel.android.bookposition.domain.usecase.SyncBookPositionUseCase

class BookPositionModuleBookPositionModuleLambdaInlinedFactoryOfDefaultClosure0x9 :
    Function2<Scope, ParametersHolder, SyncBookPositionUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SyncBookPositionUseCase {
        // A lookup with no qualifier matches only the unqualified definition, so a qualified
        // repository definition added elsewhere would not change what this use case receives.
        val bookPositionRepository: BookPositionRepository = scope.get(
            BookPositionRepository::class,
            null,
            null
        )
        return SyncBookPositionUseCase(bookPositionRepository)
    }
}
