/*
 * Provides GetPlayerSpeedForArtsUseCase, rebuilt per lookup, over the shared
 * PlayerSpeedRepository. Unlike the Closure0x1 factory, it needs no LTPreferences.
 */
package ru.calvovel.android.playerspeed.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.playerspeed.repository.PlayerSpeedRepository
import ru.calvovel.android.playerspeed.usecase.GetPlayerSpeedForArtsUseCase

class PlayerSpeedModulePlayerSpeedModuleLambdaInlinedFactoryOfDefaultClosure0x6 : Function2<Scope, ParametersHolder, GetPlayerSpeedForArtsUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): GetPlayerSpeedForArtsUseCase = GetPlayerSpeedForArtsUseCase(
        scope.get(clazz = PlayerSpeedRepository::class, qualifier = null, parameters = null)
    )
}
