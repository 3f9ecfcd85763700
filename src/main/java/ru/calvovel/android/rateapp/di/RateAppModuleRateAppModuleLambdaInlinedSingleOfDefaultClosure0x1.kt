/*
 * Koin single definition that builds the repository implementation from remote config, logger and
 * preferences.
 */
package ru.calvovel.android.rateapp.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.preferences.data.repository.PreferencesRepository
import ru.calvovel.android.rateapp.data.RateAppRepositoryImpl
import ru.calvovel.android.remoteconfig.RemoteConfig

class RateAppModuleRateAppModuleLambdaInlinedSingleOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> RateAppRepositoryImpl {

    /**
     * Koin calls this once for a single, so the three dependencies are captured for the life of
     * the container.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): RateAppRepositoryImpl {
        val config: RemoteConfig = scope.get()
        val logger: Logger = scope.get()
        val repository: PreferencesRepository = scope.get()
        // Arguments are positional, so this order must match the RateAppRepositoryImpl
        // constructor.
        return RateAppRepositoryImpl(config, logger, repository)
    }
}
