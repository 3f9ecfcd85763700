/*
 * Builds the repository single from four unqualified lookups in the Koin scope: the local and
 * remote banner data sources, the preferences store and a current-time provider. bannerModule
 * registers this as a single, so its result is shared by every consumer. The arguments are
 * positional, so their order must match the BannerRepositoryImpl constructor.
 */
package ru.calvovel.android.banner

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.banner.data.BannerLocalDataSource
import ru.calvovel.android.banner.data.BannerRemoteDataSource
import ru.calvovel.android.banner.data.BannerRepositoryImpl
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.core.preferences.LTPreferences

class BannerModuleBannerModuleLambdaInlinedSingleOfDefaultClosure0x1 : Function2<Scope, ParametersHolder, BannerRepositoryImpl> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): BannerRepositoryImpl {
        return BannerRepositoryImpl(
            scope.get<BannerLocalDataSource>(BannerLocalDataSource::class, null, null),
            scope.get<BannerRemoteDataSource>(BannerRemoteDataSource::class, null, null),
            scope.get<LTPreferences>(LTPreferences::class, null, null),
            scope.get<CurrentTimeProvider>(CurrentTimeProvider::class, null, null)
        )
    }
}
