/*
 * Supplies the factory definition that builds a GetSearchHistoryItemsUseCase around the
 * QueryHistoryRepository resolved from the scope and ignores any passed parameters, so each new
 * instance shares the repository that scope provides.
 */
package ru.calvovel.search.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.search.domain.QueryHistoryRepository
import ru.calvovel.search.domain.usecases.GetSearchHistoryItemsUseCase

class FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    Function2<Scope, ParametersHolder, GetSearchHistoryItemsUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): GetSearchHistoryItemsUseCase =
        GetSearchHistoryItemsUseCase(scope.get<QueryHistoryRepository>())
}
