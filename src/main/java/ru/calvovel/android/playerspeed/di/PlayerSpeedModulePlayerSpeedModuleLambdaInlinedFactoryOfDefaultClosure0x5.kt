/*
 * Assembles UpdateSettingsForArtScenario from two other factory definitions,
 * UpdateSpeedForArtUseCase and StartSyncWorkerUseCase. One lookup here therefore builds both of
 * them, and the first of these in turn pulls in the repository and LTPreferences.
 */
package ru.calvovel.android.playerspeed.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.playerspeed.usecase.StartSyncWorkerUseCase
import ru.calvovel.android.playerspeed.usecase.UpdateSettingsForArtScenario
import ru.calvovel.android.playerspeed.usecase.UpdateSpeedForArtUseCase

class PlayerSpeedModulePlayerSpeedModuleLambdaInlinedFactoryOfDefaultClosure0x5 : Function2<Scope, ParametersHolder, UpdateSettingsForArtScenario> {
    override fun invoke(scope: Scope, holder: ParametersHolder): UpdateSettingsForArtScenario =
        UpdateSettingsForArtScenario(
            scope.get(clazz = UpdateSpeedForArtUseCase::class, qualifier = null, parameters = null),
            scope.get(clazz = StartSyncWorkerUseCase::class, qualifier = null, parameters = null)
        )
}
