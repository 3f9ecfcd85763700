/*
 * Assembles ClearSearchHistoryUseCase from QueryHistoryRepository and an ApplicationScopeProvider,
 * both taken from the scope.
 */
package ru.calvovel.search.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.search.domain.QueryHistoryRepository
import ru.calvovel.search.domain.usecases.ClearSearchHistoryUseCase

class FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x15 :
    Function2<Scope, ParametersHolder, ClearSearchHistoryUseCase> {
    /**
     * The repository resolves to the same singleton that the get and update history use cases
     * receive, so all three work on one repository object; holder is unused.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): ClearSearchHistoryUseCase =
        ClearSearchHistoryUseCase(
            scope.get<QueryHistoryRepository>(),
            scope.get<ApplicationScopeProvider>()
        )
}
