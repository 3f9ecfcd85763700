/*
 * Supplies GetAllBooksResultUseCase for its factory definition. On each call it wraps the
 * SearchRepository singleton from the scope in a new use case and ignores holder.
 */
package ru.calvovel.search.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.search.domain.SearchRepository
import ru.calvovel.search.domain.usecases.GetAllBooksResultUseCase

class FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x16 :
    Function2<Scope, ParametersHolder, GetAllBooksResultUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): GetAllBooksResultUseCase =
        GetAllBooksResultUseCase(scope.get<SearchRepository>())
}
