/*
 * Supplies a fresh ClearPlayerSpeedUseCase per lookup, wired to the singleton
 * PlayerSpeedRepository. Resolution throws if no definition for that interface is loaded.
 */
package ru.calvovel.android.playerspeed.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.playerspeed.repository.PlayerSpeedRepository
import ru.calvovel.android.playerspeed.usecase.ClearPlayerSpeedUseCase

class PlayerSpeedModulePlayerSpeedModuleLambdaInlinedFactoryOfDefaultClosure0x2 : Function2<Scope, ParametersHolder, ClearPlayerSpeedUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): ClearPlayerSpeedUseCase = ClearPlayerSpeedUseCase(
        scope.get(clazz = PlayerSpeedRepository::class, qualifier = null, parameters = null)
    )
}
