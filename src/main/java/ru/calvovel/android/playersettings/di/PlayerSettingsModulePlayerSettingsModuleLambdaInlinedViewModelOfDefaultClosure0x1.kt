/*
 * Builds the player settings view model for the module's viewModel definition by filling its three
 * constructor parameters from the scope by type. Each of those types must be registered where Koin
 * can reach it.
 */
package ru.calvovel.android.playersettings.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.playersettings.ui.PlayerSettingsViewModel

internal class PlayerSettingsModulePlayerSettingsModuleLambdaInlinedViewModelOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> PlayerSettingsViewModel {
    // Resolves the repository, dispatcher provider and analytics in that order
    override fun invoke(scope: Scope, holder: ParametersHolder): PlayerSettingsViewModel =
        PlayerSettingsViewModel(scope.get(), scope.get(), scope.get())
}
