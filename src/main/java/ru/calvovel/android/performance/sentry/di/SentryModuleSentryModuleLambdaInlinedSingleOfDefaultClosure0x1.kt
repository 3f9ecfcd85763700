/*
 * Builds SentryInitializerImpl for the lazy singleton binding by pulling its three collaborators
 * from the scope. The single binding caches the result, so this runs at most once per container.
 */
package ru.calvovel.android.performance.sentry.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.performance.sentry.SentryInitializer
import ru.calvovel.android.performance.sentry.domain.GetSentrySampleRateUseCase
import unnamed.SentryInitializerImpl

/**
 * Factory for creating singleton instance of [SentryInitializer] in the dependency injection container.
 */
class SentryModuleSentryModuleLambdaInlinedSingleOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> SentryInitializer {

    override fun invoke(scope: Scope, params: ParametersHolder): SentryInitializer {
        // Each scope.get throws if its type is not registered. Resolving
        // GetSentrySampleRateUseCase also creates the repository and reads LTPreferences.
        val appConfigurationProvider = scope.get<AppConfigurationProvider>()
        val getSampleRateUseCase = scope.get<GetSentrySampleRateUseCase>()
        val logger = scope.get<Logger>()
        // The params argument is ignored, and all inputs come from the container.
        return SentryInitializerImpl(appConfigurationProvider, getSampleRateUseCase, logger)
    }
}
