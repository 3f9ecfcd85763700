/*
 * Builds a GetGenreUseCaseBlockingUseCase from a genre-by-id use case, an application scope
 * provider and a dispatcher provider, all taken from the Koin scope.
 */
package ru.calvovel.android.di.genre

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.genre.RequestGenreByIdUseCase
import ru.calvovel.android.utils.redirect.GetGenreUseCaseBlockingUseCase

// Koin factory definition resolving the use case's dependencies from the scope.
class SupportGenreModuleSupportGenreModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    Function2<Scope, ParametersHolder, GetGenreUseCaseBlockingUseCase> {
    /**
     * Each call creates a new use case, and its three dependencies are resolved in constructor
     * order; if any definition is missing, the Koin get throws and nothing is built.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetGenreUseCaseBlockingUseCase {
        return GetGenreUseCaseBlockingUseCase(
            scope.get<RequestGenreByIdUseCase>(),
            scope.get<ApplicationScopeProvider>(),
            scope.get<CoroutineDispatcherProvider>()
        )
    }
}
