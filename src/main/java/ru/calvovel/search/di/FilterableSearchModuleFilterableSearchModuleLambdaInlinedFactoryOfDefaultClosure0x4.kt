/*
 * Returns a new GetSequencesResultsUseCase on each invoke, wired to the SearchRepository found in
 * the scope, which it shares with the other search result use cases; holder plays no part.
 */
package ru.calvovel.search.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.search.domain.SearchRepository
import ru.calvovel.search.domain.usecases.GetSequencesResultsUseCase

class FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x4 :
    Function2<Scope, ParametersHolder, GetSequencesResultsUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): GetSequencesResultsUseCase =
        GetSequencesResultsUseCase(scope.get<SearchRepository>())
}
