/*
 * Builds a TryPostEventScenario from nine dependencies resolved from the Koin scope. Four of them
 * are the post, remove, get-one and save use-case types that the other closures in this package
 * construct. The rest are NotifyFirebaseUseCase, Logger, Converter, NetworkChecker and
 * AppConfigurationProvider. The ParametersHolder is not read.
 */
package ru.calvovel.android.analytics.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.analytics.data.Converter
import ru.calvovel.android.analytics.domain.usecases.GetEventFromCacheUseCase
import ru.calvovel.android.analytics.domain.usecases.NotifyFirebaseUseCase
import ru.calvovel.android.analytics.domain.usecases.PostEventToRemoteUseCase
import ru.calvovel.android.analytics.domain.usecases.RemoveEventFromCacheUseCase
import ru.calvovel.android.analytics.domain.usecases.SaveEventToCacheUseCase
import ru.calvovel.android.analytics.domain.usecases.TryPostEventScenario
import ru.calvovel.android.commons.di.network.NetworkChecker
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.logger.Logger

class LitresAnalyticsModuleLitresAnalyticsModuleLambdaInlinedFactoryOfDefaultClosure0x7 :
    (Scope, ParametersHolder) -> TryPostEventScenario {
    /**
     * The nine arguments are positional, so adding, removing or reordering a constructor parameter
     * means editing this list to match. Resolution runs top to bottom, and the first type missing
     * from the scope makes scope.get throw before the scenario is built.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): TryPostEventScenario =
        TryPostEventScenario(
            scope.get<PostEventToRemoteUseCase>(),
            scope.get<RemoveEventFromCacheUseCase>(),
            scope.get<GetEventFromCacheUseCase>(),
            scope.get<SaveEventToCacheUseCase>(),
            scope.get<NotifyFirebaseUseCase>(),
            scope.get<Logger>(),
            scope.get<Converter>(),
            scope.get<NetworkChecker>(),
            scope.get<AppConfigurationProvider>(),
        )
}
