/*
 * Creates ArtTagRepositoryImpl around the TagLocalDataSource taken from scope p1, ignoring p2. The
 * 0x2 single function in this package constructs that data source from two DAOs.
 */
package ru.calvovel.android.genres.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.genres.data.ArtTagRepositoryImpl
import ru.calvovel.android.genres.data.TagLocalDataSource

class GenreModuleGenreModuleLambdaInlinedSingleOfDefaultClosure0x1 : Function2<Scope, ParametersHolder, ArtTagRepositoryImpl> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ) =
        ArtTagRepositoryImpl(
            tagLocalDataSource = p1.get<TagLocalDataSource>(),
        )
}
