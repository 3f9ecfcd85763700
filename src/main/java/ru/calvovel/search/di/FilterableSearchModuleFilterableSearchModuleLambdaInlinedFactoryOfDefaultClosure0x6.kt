/*
 * Produces a new GetPersonsResultsUseCase per get, handing it the SearchRepository resolved from
 * the scope, the same singleton used by the other result use cases; holder is not read.
 */
package ru.calvovel.search.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.search.domain.SearchRepository
import ru.calvovel.search.domain.usecases.GetPersonsResultsUseCase

class FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x6 :
    Function2<Scope, ParametersHolder, GetPersonsResultsUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): GetPersonsResultsUseCase =
        GetPersonsResultsUseCase(scope.get<SearchRepository>())
}
