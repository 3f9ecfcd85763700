package ru.calvovel.android.playersettings.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.playersettings.analytics.PlayerSettingsAnalytics

/**
 * Shared PlayerSettingsAnalytics; each scope.get() is resolved by the constructor's parameter
 * type, and a missing binding fails at first use.
 */
internal class PlayerSettingsModulePlayerSettingsModuleLambdaInlinedSingleOfDefaultClosure0x2 :
    (Scope, ParametersHolder) -> PlayerSettingsAnalytics {
    // Resolves the art info holder and the analytic manager in that order
    override fun invoke(scope: Scope, holder: ParametersHolder): PlayerSettingsAnalytics =
        PlayerSettingsAnalytics(scope.get(), scope.get())
}
