/*
 * Koin factory that wraps the shared BookPositionRepository in a new
 * UpdateLocalSyncedStatusForBookPositionUseCase per request.
 */
package ru.calvovel.android.bookposition.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookposition.domain.repository.BookPositionRepository
import ru.calvovel.android.bookposition.domain.usecase.UpdateLocalSyncedStatusForBookPositionUseCase

class BookPositionModuleBookPositionModuleLambdaInlinedFactoryOfDefaultClosure0x4 :
    Function2<Scope, ParametersHolder, UpdateLocalSyncedStatusForBookPositionUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UpdateLocalSyncedStatusForBookPositionUseCase {
        // This type differs from UpdateLocalSyncedStatusForBookFPositionUseCase, which another
        // factory in bookPositionModule builds, although both are constructed from the same single
        // repository.
        val bookPositionRepository: BookPositionRepository =
            scope.get(BookPositionRepository::class, null, null)
        return UpdateLocalSyncedStatusForBookPositionUseCase(bookPositionRepository)
    }
}
