/*
 * Koin factory that creates a SubscribeOnUpdateBookPointerUseCase over the singleton
 * BookPositionRepository each time one is requested.
 */
package ru.calvovel.android.bookposition.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookposition.domain.repository.BookPositionRepository
import ru.calvovel.android.bookposition.domain.usecase.SubscribeOnUpdateBookPointerUseCase

class BookPositionModuleBookPositionModuleLambdaInlinedFactoryOfDefaultClosure0x11 :
    Function2<Scope, ParametersHolder, SubscribeOnUpdateBookPointerUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SubscribeOnUpdateBookPointerUseCase {
        // Resolution happens inside invoke, so a missing repository definition surfaces only when
        // the use case is first requested, not when the module loads.
        val bookPositionRepository: BookPositionRepository = scope.get(
            BookPositionRepository::class, null, null)
        return SubscribeOnUpdateBookPointerUseCase(bookPositionRepository)
    }
}
