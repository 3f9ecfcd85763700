/*
 * Koin factory that returns a new UpdateVersionForBookPositionUseCase wrapping the shared
 * BookPositionRepository.
 */
package ru.calvovel.android.bookposition.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookposition.domain.repository.BookPositionRepository
import ru.calvovel.android.bookposition.domain.usecase.UpdateVersionForBookPositionUseCase

class BookPositionModuleBookPositionModuleLambdaInlinedFactoryOfDefaultClosure0x8 :
    Function2<Scope, ParametersHolder, UpdateVersionForBookPositionUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UpdateVersionForBookPositionUseCase {
        // Besides direct requests, this definition also runs whenever the scenario factory builds
        // a CompareBookPositionWithServerAndGetPositionScenario, since that scenario takes this
        // use case as a constructor argument.
        val bookPositionRepository: BookPositionRepository =
            scope.get(BookPositionRepository::class, null, null)

        return UpdateVersionForBookPositionUseCase(bookPositionRepository)
    }
}
