/*
 * Creates a new GetGenresAndTagsResultsUseCase on each get over the SearchRepository resolved from
 * the scope, so every such use case shares the singleton repository; holder is left unused.
 */
package ru.calvovel.search.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.search.domain.SearchRepository
import ru.calvovel.search.domain.usecases.GetGenresAndTagsResultsUseCase

class FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x3 :
    Function2<Scope, ParametersHolder, GetGenresAndTagsResultsUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): GetGenresAndTagsResultsUseCase =
        GetGenresAndTagsResultsUseCase(scope.get<SearchRepository>())
}
