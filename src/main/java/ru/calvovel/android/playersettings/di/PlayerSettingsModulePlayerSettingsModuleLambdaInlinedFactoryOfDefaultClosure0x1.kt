/*
 * Builds a new ClearPlayerSettingsUseCase on each Koin request and connects it to the repository
 * resolved from the requesting scope.
 */
package ru.calvovel.android.playersettings.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.playersettings.PlayerSettingsRepository
import ru.calvovel.android.playersettings.usecase.ClearPlayerSettingsUseCase

internal class PlayerSettingsModulePlayerSettingsModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> ClearPlayerSettingsUseCase {
    override fun invoke(scope: Scope, holder: ParametersHolder): ClearPlayerSettingsUseCase {
        // Looks up the interface type, which finds the repository singleton that the module binds
        // to PlayerSettingsRepository.
        val repository = scope.get<PlayerSettingsRepository>()
        return ClearPlayerSettingsUseCase(repository)
    }
}
