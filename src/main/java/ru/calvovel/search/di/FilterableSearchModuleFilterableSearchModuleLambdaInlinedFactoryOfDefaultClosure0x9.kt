/*
 * Resolves GetSearchHistoryItemsUseCase from the Koin scope and wraps it in a new
 * GetSearchHistoryItemsScenario, the same steps
 * FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x8 takes, so
 * both give equivalent scenarios for one scope.
 */
package ru.calvovel.search.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.search.domain.usecases.GetSearchHistoryItemsScenario
import ru.calvovel.search.domain.usecases.GetSearchHistoryItemsUseCase

class FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x9 :
    (Scope, ParametersHolder) -> GetSearchHistoryItemsScenario {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): GetSearchHistoryItemsScenario {
        val uc = scope.get<GetSearchHistoryItemsUseCase>()
        return GetSearchHistoryItemsScenario(uc)
    }
}
