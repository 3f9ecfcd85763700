/*
 * Returns a new GetCollectionsResultsUseCase on every invoke, backed by the SearchRepository
 * singleton that the other result use cases also receive; the passed parameters are ignored.
 */
package ru.calvovel.search.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.search.domain.SearchRepository
import ru.calvovel.search.domain.usecases.GetCollectionsResultsUseCase

class FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x5 :
    Function2<Scope, ParametersHolder, GetCollectionsResultsUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): GetCollectionsResultsUseCase =
        GetCollectionsResultsUseCase(scope.get<SearchRepository>())
}
