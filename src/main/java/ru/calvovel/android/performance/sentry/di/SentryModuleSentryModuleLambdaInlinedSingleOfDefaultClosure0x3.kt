/*
 * Creates the single SampleSentryRateRepository, implemented by SentrySampleRateRepositoryImpl
 * over LTPreferences, which is the base of the module's dependency chain.
 */
package ru.calvovel.android.performance.sentry.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.performance.sentry.data.SentrySampleRateRepositoryImpl
import ru.calvovel.android.performance.sentry.domain.SampleSentryRateRepository

/**
 * Factory for creating singleton instance of [SentrySampleRateRepositoryImpl] in the dependency injection container.
 */
class SentryModuleSentryModuleLambdaInlinedSingleOfDefaultClosure0x3 :
    (Scope, ParametersHolder) -> SampleSentryRateRepository {

    /**
     * Anything requesting the SampleSentryRateRepository interface receives this implementation.
     * Resolution fails when LTPreferences is not registered.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): SampleSentryRateRepository {
        return SentrySampleRateRepositoryImpl(scope.get<LTPreferences>())
    }
}
