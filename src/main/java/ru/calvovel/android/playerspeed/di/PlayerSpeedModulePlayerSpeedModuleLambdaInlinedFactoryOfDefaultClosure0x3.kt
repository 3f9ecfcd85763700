/*
 * Creates UpdateSpeedForArtUseCase from the repository and LTPreferences. Because it is a factory,
 * each UpdateSettingsForArtScenario gets its own instance, while the repository beneath all of
 * them stays shared.
 */
package ru.calvovel.android.playerspeed.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.playerspeed.repository.PlayerSpeedRepository
import ru.calvovel.android.playerspeed.usecase.UpdateSpeedForArtUseCase

class PlayerSpeedModulePlayerSpeedModuleLambdaInlinedFactoryOfDefaultClosure0x3 : Function2<Scope, ParametersHolder, UpdateSpeedForArtUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): UpdateSpeedForArtUseCase = UpdateSpeedForArtUseCase(
        scope.get(clazz = PlayerSpeedRepository::class, qualifier = null, parameters = null),
        scope.get(clazz = LTPreferences::class, qualifier = null, parameters = null)
    )
}
