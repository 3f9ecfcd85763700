/*
 * Builds GenreLocalDataSource from the GenreDao and ArtIdToGenreIdDao in scope p1, ignoring p2.
 * The repository built by the 0x6 single function receives this data source as its
 * genreLocalDataSource argument.
 */
package ru.calvovel.android.genres.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.db.room.genre.ArtIdToGenreIdDao
import ru.calvovel.android.core.db.room.genre.GenreDao
import ru.calvovel.android.genres.data.GenreLocalDataSource

class GenreModuleGenreModuleLambdaInlinedSingleOfDefaultClosure0x3 : Function2<Scope, ParametersHolder, GenreLocalDataSource> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ) =
        GenreLocalDataSource(
            genreDao = p1.get<GenreDao>(),
            artIdToGenreIdDao = p1.get<ArtIdToGenreIdDao>(),
        )
}
