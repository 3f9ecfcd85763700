/*
 * Koin factory that creates an UpdateBookPositionInLocalStorageUseCase over the singleton
 * repository on every request.
 */
package ru.calvovel.android.bookposition.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookposition.domain.repository.BookPositionRepository
import ru.calvovel.android.bookposition.domain.usecase.UpdateBookPositionInLocalStorageUseCase

class BookPositionModuleBookPositionModuleLambdaInlinedFactoryOfDefaultClosure0x5 :
    Function2<Scope, ParametersHolder, UpdateBookPositionInLocalStorageUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UpdateBookPositionInLocalStorageUseCase {
        // The repository resolved here is the BookPositionRepositoryImpl from the single
        // definition, which is created once with its DAO, API client and mapper and then reused.
        val bookPositionRepository: BookPositionRepository =
            scope.get(BookPositionRepository::class, null, null)
        return UpdateBookPositionInLocalStorageUseCase(bookPositionRepository)
    }
}
