/*
 * Koin factory that builds a RequestBookPositionFromServerUseCase on the shared repository, once
 * per request.
 */
package ru.calvovel.android.bookposition.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookposition.domain.repository.BookPositionRepository
import ru.calvovel.android.bookposition.domain.usecase.RequestBookPositionFromServerUseCase

class BookPositionModuleBookPositionModuleLambdaInlinedFactoryOfDefaultClosure0x6 :
    Function2<Scope, ParametersHolder, RequestBookPositionFromServerUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RequestBookPositionFromServerUseCase {
        // The CompareBookPositionWithServerAndGetPositionScenario factory requests this type, so
        // building each scenario instance runs this invoke once.
        val bookPositionRepository: BookPositionRepository =
            scope.get(BookPositionRepository::class, null, null)
        return RequestBookPositionFromServerUseCase(bookPositionRepository)
    }
}
