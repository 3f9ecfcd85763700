/*
 * Builds TagLocalDataSource from the TagDao and ArtIdToTagIdDao resolved in scope p1, ignoring p2.
 * ArtTagRepositoryImpl, built by the 0x1 single function, takes the result as its only argument.
 */
package ru.calvovel.android.genres.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.db.room.genre.ArtIdToTagIdDao
import ru.calvovel.android.core.db.room.genre.TagDao
import ru.calvovel.android.genres.data.TagLocalDataSource

class GenreModuleGenreModuleLambdaInlinedSingleOfDefaultClosure0x2 : Function2<Scope, ParametersHolder, TagLocalDataSource> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ) =
        TagLocalDataSource(
            tagDao = p1.get<TagDao>(),
            artIdToTagIdDao = p1.get<ArtIdToTagIdDao>(),
        )
}
