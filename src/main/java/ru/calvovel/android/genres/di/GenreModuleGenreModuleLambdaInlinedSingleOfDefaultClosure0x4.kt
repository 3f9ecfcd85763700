/*
 * Wraps the GenreToChildrenDao from scope p1 in a new GenreToChildrenLocalDataSource, ignoring p2.
 * GenreRepositoryImpl, built by the 0x6 single function, receives the result.
 */
package ru.calvovel.android.genres.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.db.room.genre.GenreToChildrenDao
import ru.calvovel.android.genres.data.GenreToChildrenLocalDataSource

class GenreModuleGenreModuleLambdaInlinedSingleOfDefaultClosure0x4 : Function2<Scope, ParametersHolder, GenreToChildrenLocalDataSource> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ) =
        GenreToChildrenLocalDataSource(
            genreToChildrenDao = p1.get<GenreToChildrenDao>(),
        )
}
