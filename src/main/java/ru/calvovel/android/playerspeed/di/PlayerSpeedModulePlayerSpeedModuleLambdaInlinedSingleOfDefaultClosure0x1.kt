/*
 * Builds the PlayerSpeedRepositoryImpl singleton from the local and remote player-settings data
 * sources, UserAccountScope and UserAuthObserver. Koin runs this once, on the first request for
 * either the implementation or its bound PlayerSpeedRepository, and caches the result. If any of
 * the four lookups throws, no instance is stored and the next request tries again.
 */
package ru.calvovel.android.playerspeed.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.UserAccountScope
import ru.calvovel.android.core.observers.account.UserAuthObserver
import ru.calvovel.android.playerspeed.datasource.PlayerSettingsLocalDataSource
import ru.calvovel.android.playerspeed.datasource.PlayerSettingsRemoteDataSource
import ru.calvovel.android.playerspeed.repository.PlayerSpeedRepositoryImpl

class PlayerSpeedModulePlayerSpeedModuleLambdaInlinedSingleOfDefaultClosure0x1 : Function2<Scope, ParametersHolder, PlayerSpeedRepositoryImpl> {
    override fun invoke(scope: Scope, holder: ParametersHolder): PlayerSpeedRepositoryImpl = PlayerSpeedRepositoryImpl(
        scope.get(clazz = PlayerSettingsLocalDataSource::class, qualifier = null, parameters = null),
        scope.get(clazz = PlayerSettingsRemoteDataSource::class, qualifier = null, parameters = null),
        scope.get(clazz = UserAccountScope::class, qualifier = null, parameters = null),
        scope.get(clazz = UserAuthObserver::class, qualifier = null, parameters = null)
    )
}
