/*
 * Koin factory that builds a ClearLastSyncTypeForArtUseCase for each request from the one
 * BookPositionRepository held by the container.
 */
package ru.calvovel.android.bookposition.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookposition.domain.repository.BookPositionRepository
import ru.calvovel.android.bookposition.domain.usecase.ClearLastSyncTypeForArtUseCase

class BookPositionModuleBookPositionModuleLambdaInlinedFactoryOfDefaultClosure0x13 :
    Function2<Scope, ParametersHolder, ClearLastSyncTypeForArtUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ClearLastSyncTypeForArtUseCase {
        val bookPositionRepository: BookPositionRepository = scope.get(
            BookPositionRepository::class, null, null)
        // Because the repository is a single, the returned use case acts on the same repository
        // instance as every other use case created by bookPositionModule.
        return ClearLastSyncTypeForArtUseCase(bookPositionRepository)
    }
}
