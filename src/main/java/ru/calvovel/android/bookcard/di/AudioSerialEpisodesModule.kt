package ru.calvovel.android.bookcard.di

import org.koin.core.module.Module
import org.koin.dsl.module
import ru.calvovel.android.bookinfo.data.audioserialepisodes.AudioSerialEpisodesLocalDataSource
import ru.calvovel.android.bookinfo.data.audioserialepisodes.AudioSerialEpisodesRemoteDataSource
import ru.calvovel.android.bookinfo.data.audioserialepisodes.AudioSerialEpisodesRepositoryImpl
import ru.calvovel.android.bookinfo.domain.audioserialepisodes.AudioSerialEpisodesRepository

/**
 * Builds a new Koin module on every call: the audio serial's episodes (the book card's episode
 * list), read from the server and kept in the local table.
 */
public fun audioSerialEpisodesModule(): Module {
    return module {
        factory { AudioSerialEpisodesRemoteDataSource(get()) }
        factory { AudioSerialEpisodesLocalDataSource(get()) }
        single<AudioSerialEpisodesRepository> { AudioSerialEpisodesRepositoryImpl(get(), get(), get()) }
    }
}
