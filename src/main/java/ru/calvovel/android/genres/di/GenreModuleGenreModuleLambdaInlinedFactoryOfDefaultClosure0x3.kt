/*
 * Assembles RequestSubgenresScenario from RequestGenreByIdUseCase, RequestGenreListByUrlUseCase
 * and a GenreRepository, each fetched from scope p1 with Koin's get.
 */
package ru.calvovel.android.genres.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.genre.GenreRepository
import ru.calvovel.android.genre.RequestGenreByIdUseCase
import ru.calvovel.android.genre.RequestGenreListByUrlUseCase
import ru.calvovel.android.genre.RequestSubgenresScenario

class GenreModuleGenreModuleLambdaInlinedFactoryOfDefaultClosure0x3 : Function2<Scope, ParametersHolder, RequestSubgenresScenario> {
    /**
     * The parameters holder p2 is not consulted, so callers cannot replace any of the three
     * dependencies by passing injection parameters.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ) =
        RequestSubgenresScenario(
            requestGenreByIdUseCase = p1.get<RequestGenreByIdUseCase>(),
            requestGenreListByUrlUseCase = p1.get<RequestGenreListByUrlUseCase>(),
            genreRepository = p1.get<GenreRepository>(),
        )
}
