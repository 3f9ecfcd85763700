/*
 * Builds RemoveSearchHistoryItemScenario for its factory definition from an update use case and a
 * get use case, both resolved out of the same scope.
 */
package ru.calvovel.search.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.search.domain.usecases.GetSearchHistoryItemsUseCase
import ru.calvovel.search.domain.usecases.RemoveSearchHistoryItemScenario
import ru.calvovel.search.domain.usecases.UpdateSearchHistoryItemsUseCase

class FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x10 :
    Function2<Scope, ParametersHolder, RemoveSearchHistoryItemScenario> {
    /**
     * Both use cases are registered as factories in filterableSearchModule, so each scenario gets
     * its own new pair, while the QueryHistoryRepository singleton inside them is shared; holder
     * is not read.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): RemoveSearchHistoryItemScenario =
        RemoveSearchHistoryItemScenario(
            scope.get<UpdateSearchHistoryItemsUseCase>(),
            scope.get<GetSearchHistoryItemsUseCase>()
        )
}
