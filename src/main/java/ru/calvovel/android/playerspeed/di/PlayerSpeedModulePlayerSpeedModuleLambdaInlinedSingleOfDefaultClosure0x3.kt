/*
 * Creates the single PlayerSettingsLocalDataSource around PlayerSpeedDao. The repository singleton
 * takes it as its first constructor argument, so this runs no later than the repository's first
 * construction.
 */
package ru.calvovel.android.playerspeed.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.db.room.playerspeed.PlayerSpeedDao
import ru.calvovel.android.playerspeed.datasource.PlayerSettingsLocalDataSource

class PlayerSpeedModulePlayerSpeedModuleLambdaInlinedSingleOfDefaultClosure0x3 : Function2<Scope, ParametersHolder, PlayerSettingsLocalDataSource> {
    override fun invoke(scope: Scope, holder: ParametersHolder): PlayerSettingsLocalDataSource = PlayerSettingsLocalDataSource(
        scope.get(clazz = PlayerSpeedDao::class, qualifier = null, parameters = null)
    )
}
