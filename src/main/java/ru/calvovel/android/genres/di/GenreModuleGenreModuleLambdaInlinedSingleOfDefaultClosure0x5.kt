/*
 * Creates GenreRemoteDataSource from the GenreApi in scope p1. The argument is positional, so it
 * binds to the constructor's first parameter; p2 is ignored.
 */
package ru.calvovel.android.genres.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.genres.data.GenreRemoteDataSource
import ru.calvovel.android.network.foundation.api.GenreApi

class GenreModuleGenreModuleLambdaInlinedSingleOfDefaultClosure0x5 : Function2<Scope, ParametersHolder, GenreRemoteDataSource> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ) = GenreRemoteDataSource(p1.get<GenreApi>())
}
