/*
 * Koin factory that wraps the shared BookPositionRepository in a new
 * UpdateLocalSyncedStatusForBookFPositionUseCase on each request.
 */
package ru.calvovel.android.bookposition.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookposition.domain.repository.BookPositionRepository
import ru.calvovel.android.bookposition.domain.usecase.UpdateLocalSyncedStatusForBookFPositionUseCase

class BookPositionModuleBookPositionModuleLambdaInlinedFactoryOfDefaultClosure0x10 :
    Function2<Scope, ParametersHolder, UpdateLocalSyncedStatusForBookFPositionUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UpdateLocalSyncedStatusForBookFPositionUseCase {
        // A null qualifier and null parameters select the default BookPositionRepository, which is
        // the single bound in bookPositionModule, so every use case shares one repository
        // instance.
        val bookPositionRepository: BookPositionRepository = scope.get(
            BookPositionRepository::class, null, null)
        return UpdateLocalSyncedStatusForBookFPositionUseCase(bookPositionRepository)
    }
}
