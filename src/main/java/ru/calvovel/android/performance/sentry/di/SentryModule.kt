/*
 * Registers the Sentry sample-rate dependencies in a Koin module. A preferences-backed repository
 * sits at the bottom, a get use case and an update use case wrap it, and the initializer takes the
 * get use case. Koin resolves these lazily, so the order of declarations does not matter.
 */
package ru.calvovel.android.performance.sentry.di

import org.koin.dsl.module
import ru.calvovel.android.performance.sentry.SentryInitializer
import ru.calvovel.android.performance.sentry.domain.GetSentrySampleRateUseCase
import ru.calvovel.android.performance.sentry.domain.SampleSentryRateRepository
import ru.calvovel.android.performance.sentry.domain.UpdateSentrySampleRateUseCase

val sentryModule = module {

    // This is a lazy singleton, built on first request and then shared. Building it also builds
    // the get use case and the repository.
    single<SentryInitializer>(
        createdAtStart = false,
        definition = SentryModuleSentryModuleLambdaInlinedSingleOfDefaultClosure0x1()
    )

    single<GetSentrySampleRateUseCase>(
        createdAtStart = false,
        definition = SentryModuleSentryModuleLambdaInlinedSingleOfDefaultClosure0x2()
    )

    // This is a factory, so every request gets a new use case. Each one still wraps the shared
    // singleton repository.
    factory<UpdateSentrySampleRateUseCase>(
        definition = SentryModuleSentryModuleLambdaInlinedFactoryOfDefaultClosure0x1()
    )

    single<SampleSentryRateRepository>(
        createdAtStart = false,
        definition = SentryModuleSentryModuleLambdaInlinedSingleOfDefaultClosure0x3()
    )
}
