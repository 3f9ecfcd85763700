/*
 * Koin module that wires the audio bookmark feature: use cases are built fresh on each request,
 * while the repositories and the network data source are shared singletons. Koin fills every
 * constructor parameter from the container, so each parameter type must be defined in a loaded
 * module.
 */
package ru.calvovel.android.audiobookmark.di

import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.audiobookmark.data.AudioAutoBookmarkRepositoryImpl
import ru.calvovel.android.audiobookmark.data.AudioBookmarkRepositoryImpl
import ru.calvovel.android.audiobookmark.data.datasource.BookmarkNetworkDataSource
import ru.calvovel.android.audiobookmark.domain.repository.AudioAutoBookmarkRepository
import ru.calvovel.android.audiobookmark.domain.repository.AudioBookmarkRepository
import ru.calvovel.android.audiobookmark.domain.usecase.GetAudioAutoBookmarkLocalUseCase
import ru.calvovel.android.audiobookmark.domain.usecase.GetAudioAutoBookmarkNetworkUseCase
import ru.calvovel.android.audiobookmark.domain.usecase.GetFlowAudioBookmarksUseCase
import ru.calvovel.android.audiobookmark.domain.usecase.RemoveAudioBookmarkUseCase
import ru.calvovel.android.audiobookmark.domain.usecase.RenameAudioBookmarkUseCase
import ru.calvovel.android.audiobookmark.domain.usecase.SaveAudioBookmarkUseCase
import ru.calvovel.android.audiobookmark.domain.usecase.SaveLocalAutoBookmarkUseCase

val bookmarksModule = module {
    // Each injection gets a new use case instance, so use cases share no instance state between
    // consumers.
    factoryOf(::GetFlowAudioBookmarksUseCase)
    factoryOf(::RemoveAudioBookmarkUseCase)
    factoryOf(::SaveAudioBookmarkUseCase)
    factoryOf(::GetAudioAutoBookmarkNetworkUseCase)
    factoryOf(::GetAudioAutoBookmarkLocalUseCase)
    factoryOf(::RenameAudioBookmarkUseCase)
    factoryOf(::SaveLocalAutoBookmarkUseCase)
    // One instance per Koin container; bind also registers it under the interface, so requests for
    // AudioBookmarkRepository get this same object.
    singleOf(::AudioBookmarkRepositoryImpl) bind AudioBookmarkRepository::class
    singleOf(::AudioAutoBookmarkRepositoryImpl) bind AudioAutoBookmarkRepository::class
    // Without bind, this is resolvable only by its concrete class.
    singleOf(::BookmarkNetworkDataSource)
}
