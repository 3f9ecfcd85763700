/*
 * Wraps the GenreRepository resolved from p1 in a new GetFirstGenerationSubgenresUseCase and
 * ignores the parameters holder; the 0x11x2 function resolves this use case when building its
 * scenario.
 */
package ru.calvovel.android.genres.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.genre.GenreRepository
import ru.calvovel.android.genres.domain.GetFirstGenerationSubgenresUseCase

class GenreModuleGenreModuleLambdaInlinedFactoryOfDefaultClosure0x11x3 : Function2<Scope, ParametersHolder, GetFirstGenerationSubgenresUseCase> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ) =
        GetFirstGenerationSubgenresUseCase(
            genreRepository = p1.get<GenreRepository>(),
        )
}
