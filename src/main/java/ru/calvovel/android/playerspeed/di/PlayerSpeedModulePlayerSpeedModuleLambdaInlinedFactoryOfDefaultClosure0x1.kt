/*
 * Builds a new GetPlayerSpeedForArtUseCase for each factory lookup from the shared
 * PlayerSpeedRepository and from LTPreferences, both taken from the calling Koin scope. Either
 * lookup throws if its type has no definition.
 */
package ru.calvovel.android.playerspeed.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.playerspeed.repository.PlayerSpeedRepository
import ru.calvovel.android.playerspeed.usecase.GetPlayerSpeedForArtUseCase

class PlayerSpeedModulePlayerSpeedModuleLambdaInlinedFactoryOfDefaultClosure0x1 : Function2<Scope, ParametersHolder, GetPlayerSpeedForArtUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): GetPlayerSpeedForArtUseCase = GetPlayerSpeedForArtUseCase(
        scope.get(clazz = PlayerSpeedRepository::class, qualifier = null, parameters = null),
        scope.get(clazz = LTPreferences::class, qualifier = null, parameters = null)
    )
}
