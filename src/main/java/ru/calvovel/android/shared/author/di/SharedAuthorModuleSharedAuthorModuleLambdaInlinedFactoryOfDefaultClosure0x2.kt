/*
 * Koin factory definition for RequestPopularAuthorsUseCase. It builds a new use case on each
 * request from the PopularAuthorsRepository binding and a CoroutineDispatcherProvider, which this
 * module does not register itself.
 */
package ru.calvovel.android.shared.author.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.shared.author.domain.authors.PopularAuthorsRepository
import ru.calvovel.android.shared.author.domain.authors.RequestPopularAuthorsUseCase

internal class SharedAuthorModuleSharedAuthorModuleLambdaInlinedFactoryOfDefaultClosure0x2 : Function2<Scope, ParametersHolder, RequestPopularAuthorsUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder): RequestPopularAuthorsUseCase {
        // The repository is a single, so all use cases created here share one
        // PopularAuthorsRepositoryImpl even though each use case is a new object.
        return RequestPopularAuthorsUseCase(popularAuthorsRepository = p1.get<PopularAuthorsRepository>(),
                coroutineDispatcherProvider = p1.get<CoroutineDispatcherProvider>())
    }
}
