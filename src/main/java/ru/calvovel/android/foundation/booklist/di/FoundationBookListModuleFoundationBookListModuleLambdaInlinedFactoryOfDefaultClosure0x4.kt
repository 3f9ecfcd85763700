/*
 * Koin definition that wraps the resolved AbTestService in an
 * IsArtsNotForSaleInSeriesEnabledUseCase.
 */
package ru.calvovel.android.foundation.booklist.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.abtesthub.AbTestService
import ru.calvovel.android.foundation.booklist.domain.IsArtsNotForSaleInSeriesEnabledUseCase

class FoundationBookListModuleFoundationBookListModuleLambdaInlinedFactoryOfDefaultClosure0x4 : Function2<Scope, ParametersHolder, IsArtsNotForSaleInSeriesEnabledUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): IsArtsNotForSaleInSeriesEnabledUseCase {
        // The GetUrlForBooksFromSequenceScenario definition requests this use case. A missing
        // AbTestService binding therefore also breaks that scenario and
        // GetBooksFromSequenceUseCase, which needs the scenario.
        return IsArtsNotForSaleInSeriesEnabledUseCase(scope.get(AbTestService::class, null, null))
    }
}
