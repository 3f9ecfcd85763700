/*
 * Koin definition that produces IsNewSequenceScreenUiEnabledUseCase from the Scope.
 */
package ru.calvovel.android.foundation.booklist.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.abtesthub.AbTestService
import ru.calvovel.android.foundation.booklist.domain.IsNewSequenceScreenUiEnabledUseCase

/**
 * Builds IsNewSequenceScreenUiEnabledUseCase from AbTestService, its only constructor argument.
 */
class FoundationBookListModuleFoundationBookListModuleLambdaInlinedFactoryOfDefaultClosure0x6 : Function2<Scope, ParametersHolder, IsNewSequenceScreenUiEnabledUseCase> {
    /**
     * Makes the same AbTestService lookup as the IsArtsNotForSaleInSeriesEnabledUseCase
     * definition. Both use a null qualifier and no parameters, so both receive the same
     * unqualified AbTestService definition.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): IsNewSequenceScreenUiEnabledUseCase {
        return IsNewSequenceScreenUiEnabledUseCase(
            scope.get(AbTestService::class, null, null)
        )
    }
}
