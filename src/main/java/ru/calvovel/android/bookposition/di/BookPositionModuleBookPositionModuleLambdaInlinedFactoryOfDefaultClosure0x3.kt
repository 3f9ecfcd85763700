/*
 * Koin factory that assembles a GetBookPositionFromLocalUseCase from three resolved dependencies:
 * the singleton repository, a CoroutineDispatcherProvider that comes from outside
 * bookPositionModule, and a fresh BookPositionDomainMapper.
 */
package ru.calvovel.android.bookposition.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookposition.domain.mapper.BookPositionDomainMapper
import ru.calvovel.android.bookposition.domain.repository.BookPositionRepository
import ru.calvovel.android.bookposition.domain.usecase.GetBookPositionFromLocalUseCase
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider

class BookPositionModuleBookPositionModuleLambdaInlinedFactoryOfDefaultClosure0x3 :
    Function2<Scope, ParametersHolder, GetBookPositionFromLocalUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetBookPositionFromLocalUseCase {
        val bookPositionRepository: BookPositionRepository =
            scope.get(BookPositionRepository::class, null, null)
        val coroutineDispatcherProvider: CoroutineDispatcherProvider = scope.get(CoroutineDispatcherProvider::class, null, null)
        // BookPositionDomainMapper is a factory definition, so every use case built here receives
        // its own mapper instance.
        val bookPositionDomainMapper: BookPositionDomainMapper = scope.get(BookPositionDomainMapper::class, null, null)
        // The scenario factory also resolves this use case, so each scenario gets its own instance
        // with its own mapper.
        return GetBookPositionFromLocalUseCase(bookPositionRepository,
            coroutineDispatcherProvider, bookPositionDomainMapper)
    }
}
