/*
 * Builds SaveSearchHistoryItemScenario from the same two history use cases that the remove
 * scenario takes, passed in update-then-get order.
 */
package ru.calvovel.search.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.search.domain.usecases.GetSearchHistoryItemsUseCase
import ru.calvovel.search.domain.usecases.SaveSearchHistoryItemScenario
import ru.calvovel.search.domain.usecases.UpdateSearchHistoryItemsUseCase

class FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x11 :
    Function2<Scope, ParametersHolder, SaveSearchHistoryItemScenario> {
    /**
     * Each get creates a new scenario with new use cases that all sit on the one
     * QueryHistoryRepository singleton; the parameters in holder are ignored.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): SaveSearchHistoryItemScenario =
        SaveSearchHistoryItemScenario(
            scope.get<UpdateSearchHistoryItemsUseCase>(),
            scope.get<GetSearchHistoryItemsUseCase>()
        )
}
