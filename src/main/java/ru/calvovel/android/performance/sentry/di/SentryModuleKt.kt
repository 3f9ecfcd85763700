/*
 * Koin wiring for the Sentry sample-rate layers: the repository implementation is a single bound
 * to SampleSentryRateRepository, and both use cases receive it through their constructors.
 */
package ru.calvovel.android.performance.sentry.di

import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import ru.calvovel.android.performance.sentry.domain.GetSentrySampleRateUseCase
import ru.calvovel.android.performance.sentry.domain.SampleSentryRateRepository
import ru.calvovel.android.performance.sentry.domain.UpdateSentrySampleRateUseCase
import ru.calvovel.android.performance.sentry.data.SentrySampleRateRepositoryImpl
import unnamed.SentryInitializerImpl

val sentryModule = module {
    factoryOf(::UpdateSentrySampleRateUseCase)
    singleOf(::SentryInitializerImpl)
    // A single, so its lazily read local rate is fixed after the first read. A rate saved later
    // through the update use case is not seen while this instance lives.
    singleOf(::GetSentrySampleRateUseCase)
    singleOf(::SentrySampleRateRepositoryImpl) {
        bind<SampleSentryRateRepository>()
    }
}
