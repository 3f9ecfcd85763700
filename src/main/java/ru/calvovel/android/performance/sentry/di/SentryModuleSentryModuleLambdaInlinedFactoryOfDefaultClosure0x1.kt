/*
 * Builds a new UpdateSentrySampleRateUseCase each time the factory binding in sentryModule is
 * resolved, handing it the repository taken from the calling scope.
 */
package ru.calvovel.android.performance.sentry.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.performance.sentry.domain.SampleSentryRateRepository
import ru.calvovel.android.performance.sentry.domain.UpdateSentrySampleRateUseCase

/**
 * Factory for creating instance of [UpdateSentrySampleRateUseCase] in the dependency injection container.
 */
class SentryModuleSentryModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> UpdateSentrySampleRateUseCase {

    /**
     * The params argument is unused. The repository comes from scope.get, which returns the
     * singleton, so all instances share one repository.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): UpdateSentrySampleRateUseCase {
        return UpdateSentrySampleRateUseCase(scope.get<SampleSentryRateRepository>())
    }
}
