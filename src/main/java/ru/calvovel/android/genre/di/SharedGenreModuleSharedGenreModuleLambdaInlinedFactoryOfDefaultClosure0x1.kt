/*
 * Koin factory definition for GetGenreForArtScenario: it fetches GenreRepository from the
 * resolving scope and wraps it in a new scenario.
 */
package ru.calvovel.android.genre.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.genre.GenreRepository
import ru.calvovel.android.genre.domain.GetGenreForArtScenario

class SharedGenreModuleSharedGenreModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> GetGenreForArtScenario {
    override fun invoke(scope: Scope, holder: ParametersHolder): GetGenreForArtScenario {
        // Resolution fails if no GenreRepository is registered in the graph.
        val repository = scope.get<GenreRepository>()
        return GetGenreForArtScenario(repository)
    }
}
