/*
 * Supplies the singleton GetSentrySampleRateUseCase, which is created once and reused, including
 * inside SentryInitializerImpl.
 */
package ru.calvovel.android.performance.sentry.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.performance.sentry.domain.GetSentrySampleRateUseCase
import ru.calvovel.android.performance.sentry.domain.SampleSentryRateRepository

/**
 * Factory for creating singleton instance of [GetSentrySampleRateUseCase] in the dependency injection container.
 */
class SentryModuleSentryModuleLambdaInlinedSingleOfDefaultClosure0x2 :
    (Scope, ParametersHolder) -> GetSentrySampleRateUseCase {

    /**
     * The repository is also a singleton, so this use case and every update use case share the
     * same instance.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): GetSentrySampleRateUseCase {
        return GetSentrySampleRateUseCase(scope.get<SampleSentryRateRepository>())
    }
}
