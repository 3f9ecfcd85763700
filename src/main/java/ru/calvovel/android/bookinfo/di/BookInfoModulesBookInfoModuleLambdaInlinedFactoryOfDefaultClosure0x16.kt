/*
 * Builds a GetFullDetailedBookInfoScenario from a GetDetailedCardBookInfoUseCase and a
 * GetBookUseCase. Both are factory entries in bookInfoModule, so each scenario gets its own new
 * instance of each.
 */
package ru.calvovel.android.bookinfo.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookinfo.domain.scenario.GetFullDetailedBookInfoScenario
import ru.calvovel.android.bookinfo.domain.usecase.GetDetailedCardBookInfoUseCase
import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetBookUseCase

class BookInfoModulesBookInfoModuleLambdaInlinedFactoryOfDefaultClosure0x16 : (Scope, ParametersHolder) -> GetFullDetailedBookInfoScenario {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetFullDetailedBookInfoScenario =
        GetFullDetailedBookInfoScenario(
            getDetailedCardBookInfoUseCase = scope.get<GetDetailedCardBookInfoUseCase>(null, null),
            getBookUseCase = scope.get<GetBookUseCase>(null, null)
        )
}
