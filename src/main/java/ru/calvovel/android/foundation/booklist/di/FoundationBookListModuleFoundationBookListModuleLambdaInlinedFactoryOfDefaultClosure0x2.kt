/*
 * Koin definition that builds GetUrlForBooksFromSequenceScenario around the
 * IsArtsNotForSaleInSeriesEnabledUseCase resolved from the Scope.
 */
package ru.calvovel.android.foundation.booklist.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.foundation.booklist.domain.GetUrlForBooksFromSequenceScenario
import ru.calvovel.android.foundation.booklist.domain.IsArtsNotForSaleInSeriesEnabledUseCase

class FoundationBookListModuleFoundationBookListModuleLambdaInlinedFactoryOfDefaultClosure0x2 : Function2<Scope, ParametersHolder, GetUrlForBooksFromSequenceScenario> {
    override fun invoke(scope: Scope, holder: ParametersHolder): GetUrlForBooksFromSequenceScenario {
        // The null qualifier and null parameters select the unqualified binding, which the
        // package's own IsArtsNotForSaleInSeriesEnabledUseCase definition can supply from an
        // AbTestService.
        return GetUrlForBooksFromSequenceScenario(scope.get(IsArtsNotForSaleInSeriesEnabledUseCase::class, null, null))
    }
}
