/*
 * Gives every lookup of SyncPlayerSpeedUseCase a new instance around the one
 * PlayerSpeedRepository. Two lookups therefore return different use cases that share a single
 * repository.
 */
package ru.calvovel.android.playerspeed.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.playerspeed.repository.PlayerSpeedRepository
import ru.calvovel.android.playerspeed.usecase.SyncPlayerSpeedUseCase

class PlayerSpeedModulePlayerSpeedModuleLambdaInlinedFactoryOfDefaultClosure0x4 : Function2<Scope, ParametersHolder, SyncPlayerSpeedUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): SyncPlayerSpeedUseCase = SyncPlayerSpeedUseCase(
        scope.get(clazz = PlayerSpeedRepository::class, qualifier = null, parameters = null)
    )
}
