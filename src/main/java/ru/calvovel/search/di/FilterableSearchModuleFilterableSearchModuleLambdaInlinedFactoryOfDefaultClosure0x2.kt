/*
 * Supplies UpdateSearchHistoryItemsUseCase for its factory definition, built around the
 * QueryHistoryRepository resolved from the scope. The save and remove scenarios both request this
 * use case, and holder is never read.
 */
package ru.calvovel.search.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.search.domain.QueryHistoryRepository
import ru.calvovel.search.domain.usecases.UpdateSearchHistoryItemsUseCase

class FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x2 :
    Function2<Scope, ParametersHolder, UpdateSearchHistoryItemsUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): UpdateSearchHistoryItemsUseCase =
        UpdateSearchHistoryItemsUseCase(scope.get<QueryHistoryRepository>())
}
