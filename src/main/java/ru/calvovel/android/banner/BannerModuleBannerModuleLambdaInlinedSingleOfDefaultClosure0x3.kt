/*
 * Creates the single BannerLocalDataSource from the Room BannerDao, a coroutine dispatcher
 * provider, time utilities and the base preferences, all looked up unqualified in the Koin scope.
 * The arguments are passed positionally, so their order must follow the BannerLocalDataSource
 * constructor, and a missing definition for any of them makes resolution fail.
 */
package ru.calvovel.android.banner

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.banner.data.BannerLocalDataSource
import ru.calvovel.android.core.db.room.banner.BannerDao
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.preferences.BaseLTPreferences
import ru.calvovel.android.core.utils.time.TimeUtils

class BannerModuleBannerModuleLambdaInlinedSingleOfDefaultClosure0x3 : Function2<Scope, ParametersHolder, BannerLocalDataSource> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): BannerLocalDataSource {
        return BannerLocalDataSource(
            scope.get<BannerDao>(BannerDao::class, null, null),
            scope.get<CoroutineDispatcherProvider>(CoroutineDispatcherProvider::class, null, null),
            scope.get<TimeUtils>(TimeUtils::class, null, null),
            scope.get<BaseLTPreferences>(BaseLTPreferences::class, null, null)
        )
    }
}
