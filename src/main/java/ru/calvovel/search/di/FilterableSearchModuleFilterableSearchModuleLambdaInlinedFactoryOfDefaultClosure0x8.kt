/*
 * Creates a GetSearchHistoryItemsScenario by resolving its single use case from the Koin scope;
 * each invoke returns a new scenario that wraps whatever use-case instance the scope yields.
 */
package ru.calvovel.search.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.search.domain.usecases.GetSearchHistoryItemsScenario
import ru.calvovel.search.domain.usecases.GetSearchHistoryItemsUseCase

class FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x8 :
    (Scope, ParametersHolder) -> GetSearchHistoryItemsScenario {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): GetSearchHistoryItemsScenario {
        val uc = scope.get<GetSearchHistoryItemsUseCase>()
        return GetSearchHistoryItemsScenario(uc)
    }
}
