package ru.calvovel.android.playersettings.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.playersettings.data.PlayerSettingsRepositoryImpl

/**
 * Registered as PlayerSettingsRepositoryImpl, so lookups by that type resolve here; the three
 * dependencies are inferred from the constructor's parameter types.
 */
class PlayerSettingsModulePlayerSettingsModuleLambdaInlinedSingleOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> PlayerSettingsRepositoryImpl {
    // Resolves the data store, remote config and dispatcher provider in that order
    override fun invoke(scope: Scope, holder: ParametersHolder): PlayerSettingsRepositoryImpl =
        PlayerSettingsRepositoryImpl(scope.get(), scope.get(), scope.get())
}
