/*
 * Koin definition that resolves RemoteConfig, Logger and BaseLTPreferences from the scope and
 * builds a RateDialogManager from them, ignoring parameters. Because it is registered as single,
 * this runs once and all callers share one manager.
 */
package ru.calvovel.android.rateapp

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.preferences.BaseLTPreferences
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.remoteconfig.RemoteConfig

class RateAppModuleRateAppModuleLambdaInlinedSingleOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> RateDialogManager {
    override fun invoke(scope: Scope, holder: ParametersHolder): RateDialogManager {
        val config = scope.get<RemoteConfig>()
        val logger = scope.get<Logger>()
        val preferences = scope.get<BaseLTPreferences>()
        return RateDialogManager(config, logger, preferences)
    }
}
