/*
 * Builds RequestRootGenresUseCase from the GenreRepository and CoroutineDispatcherProvider in
 * scope p1, ignoring p2. The 0x11x2 function resolves this type, so that scenario can only be
 * created when this use case can be resolved.
 */
package ru.calvovel.android.genres.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.genre.GenreRepository
import ru.calvovel.android.genres.domain.RequestRootGenresUseCase

class GenreModuleGenreModuleLambdaInlinedFactoryOfDefaultClosure0x2 : Function2<Scope, ParametersHolder, RequestRootGenresUseCase> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ) = RequestRootGenresUseCase(
        genreRepository = p1.get<GenreRepository>(),
        coroutineDispatcherProvider = p1.get<CoroutineDispatcherProvider>(),
    )
}
