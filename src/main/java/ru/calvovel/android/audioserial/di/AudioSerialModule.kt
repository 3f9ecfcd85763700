/*
 * Koin module that wires audio serial availability: a repository built from injected dependencies,
 * plus a use case that wraps it.
 */
package ru.calvovel.android.audioserial.di

import org.koin.dsl.module
import ru.calvovel.android.audioserial.data.AudioSerialConfigRepository
import ru.calvovel.android.audioserial.data.AudioSerialConfigRepositoryImpl
import ru.calvovel.android.audioserial.usecase.IsAudioSerialEnabledUseCase

val audioSerialModule = module {
    // A single definition, so every use case shares one cached flag.
    single<AudioSerialConfigRepository> {
        AudioSerialConfigRepositoryImpl(
            remoteConfig = get(),
            appConfigurationProvider = get()
        )
    }

    factory {
        IsAudioSerialEnabledUseCase(repository = get())
    }
}
