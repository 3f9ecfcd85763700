/*
 * Creates the single PlayerSettingsRemoteDataSource over PlayerSettingsApi. Koin must hold a
 * PlayerSettingsApi definition when this runs, or the lookup throws. Among the definitions here,
 * only the repository singleton requests it.
 */
package ru.calvovel.android.playerspeed.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.network.foundation.api.PlayerSettingsApi
import ru.calvovel.android.playerspeed.datasource.PlayerSettingsRemoteDataSource

class PlayerSpeedModulePlayerSpeedModuleLambdaInlinedSingleOfDefaultClosure0x2 : Function2<Scope, ParametersHolder, PlayerSettingsRemoteDataSource> {
    override fun invoke(scope: Scope, holder: ParametersHolder): PlayerSettingsRemoteDataSource = PlayerSettingsRemoteDataSource(
        scope.get(clazz = PlayerSettingsApi::class, qualifier = null, parameters = null)
    )
}
