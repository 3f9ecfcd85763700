/*
 * Assembles GenreRepositoryImpl from ten dependencies resolved through Koin's get on scope p1,
 * leaving the parameters holder p2 unread. Other functions in this package construct four of these
 * types: GenreRemoteDataSource, GenreLocalDataSource, GenreToChildrenLocalDataSource and
 * GenreMapper. Those definitions must therefore be resolvable before the repository can be built,
 * and a missing one makes get throw here.
 */
package ru.calvovel.android.genres.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.preferences.BaseLTPreferences
import ru.calvovel.android.genres.data.GenreCacheTimeDataSource
import ru.calvovel.android.genres.data.GenreLocalDataSource
import ru.calvovel.android.genres.data.GenreMapper
import ru.calvovel.android.genres.data.GenreRemoteDataSource
import ru.calvovel.android.genres.data.GenreRepositoryImpl
import ru.calvovel.android.genres.data.GenreToChildrenLocalDataSource
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.GenreApi

class GenreModuleGenreModuleLambdaInlinedSingleOfDefaultClosure0x6 : Function2<Scope, ParametersHolder, GenreRepositoryImpl> {
    /**
     * GenreApi is requested directly here and also reaches the repository inside
     * GenreRemoteDataSource, which the 0x5 function builds from the same type. Whether the two are
     * one instance depends on how GenreApi is defined.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ) =
        GenreRepositoryImpl(
            preferences = p1.get<BaseLTPreferences>(),
            genreApi = p1.get<GenreApi>(),
            appConfigurationProvider = p1.get<AppConfigurationProvider>(),
            timeProvider = p1.get<CurrentTimeProvider>(),
            logger = p1.get<Logger>(),
            genreRemoteDataSource = p1.get<GenreRemoteDataSource>(),
            genreLocalDataSource = p1.get<GenreLocalDataSource>(),
            genreToChildrenLocalDataSource = p1.get<GenreToChildrenLocalDataSource>(),
            genreMapper = p1.get<GenreMapper>(),
            genreCacheTimeDataSource = p1.get<GenreCacheTimeDataSource>(),
        )
}
