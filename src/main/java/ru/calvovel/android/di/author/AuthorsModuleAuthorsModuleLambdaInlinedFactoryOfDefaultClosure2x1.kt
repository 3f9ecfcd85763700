/*
 * Builds a new RequestPopularAuthorsUseCase each time Koin resolves the factory definition, taking
 * the shared AuthorsRepository and a CoroutineDispatcherProvider from the scope.
 */
package ru.calvovel.android.di.author

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.genres.domain.authors.AuthorsRepository
import ru.calvovel.android.genres.domain.authors.RequestPopularAuthorsUseCase

internal class AuthorsModuleAuthorsModuleLambdaInlinedFactoryOfDefaultClosure2x1 : Function2<Scope, ParametersHolder, RequestPopularAuthorsUseCase> {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): RequestPopularAuthorsUseCase {
        // Both lookups throw if the scope has no matching definition, so both types must be
        // declared in a loaded module.
        val authorsRepository = scope.get<AuthorsRepository>()
        val dispatcherProvider = scope.get<CoroutineDispatcherProvider>()

        return RequestPopularAuthorsUseCase(authorsRepository, dispatcherProvider)
    }
}
