/*
 * Registers the sleep timer with Koin: one shared repository built from a current-time source, and
 * eight use cases that each wrap it. Every use case resolves the same repository instance, so
 * timer state changed through one is seen by the rest.
 */
package ru.calvovel.android.playerx.di

import org.koin.dsl.module
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.playerx.data.repository.SleepTimerRepositoryImpl
import ru.calvovel.android.playerx.domain.repository.SleepTimerRepository
import ru.calvovel.android.playerx.domain.usecase.timer.GetTimerDataUseCase
import ru.calvovel.android.playerx.domain.usecase.timer.IncrementTimeUseCase
import ru.calvovel.android.playerx.domain.usecase.timer.SetTimeInSecUntilEndUseCase
import ru.calvovel.android.playerx.domain.usecase.timer.StartTimerUntilEndChapterUseCase
import ru.calvovel.android.playerx.domain.usecase.timer.StartTimerUseCase
import ru.calvovel.android.playerx.domain.usecase.timer.StopTimerUseCase
import ru.calvovel.android.playerx.domain.usecase.timer.SubscribeTimeInSecUntilEndTimerUseCase
import ru.calvovel.android.playerx.domain.usecase.timer.SubscribeTimerEnabledTimerUseCase

/**
 * With createdAtStart false, nothing is built when Koin starts; the repository is created on first
 * injection.
 */
val timerModule = module(createdAtStart = false) {
    // Single so that all use cases share one timer state; a factory here would give each its own
    // timer.
    single<SleepTimerRepository> {
        // Resolution fails at first use unless a CurrentTimeProvider definition is registered.
        SleepTimerRepositoryImpl(get<CurrentTimeProvider>())
    }

    // Factories make a new use case per injection, which is cheap because each only holds the
    // shared repository.
    factory {
        StartTimerUseCase(get<SleepTimerRepository>())
    }
    factory {
        StopTimerUseCase(get<SleepTimerRepository>())
    }
    factory {
        StartTimerUntilEndChapterUseCase(
            get<SleepTimerRepository>()
        )
    }
    factory { GetTimerDataUseCase(get<SleepTimerRepository>()) }
    factory { SubscribeTimerEnabledTimerUseCase(get<SleepTimerRepository>()) }
    factory { SetTimeInSecUntilEndUseCase(get<SleepTimerRepository>()) }
    factory { SubscribeTimeInSecUntilEndTimerUseCase(get<SleepTimerRepository>()) }
    factory {
        IncrementTimeUseCase(get<SleepTimerRepository>())
    }
}
