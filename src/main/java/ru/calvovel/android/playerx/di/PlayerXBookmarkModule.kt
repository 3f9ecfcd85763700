/*
 * Registers Koin definitions for player bookmarks: the player-specific bookmark repository, the
 * local bookmark repository, and a scenario that checks the last playback position against the
 * server. Both repositories are singles bound to their interfaces, so each has one instance shared
 * by all consumers. The scenario is a factory with no bind, so each caller gets a new object.
 * Dependencies such as BookPlayerXRepository, PlayerNavigator and the serial bookmark use cases
 * are resolved when first requested, from modules loaded into the same container.
 */
package ru.calvovel.android.playerx.di

import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.artfiles.syncer.AudioArtFilesSyncer
import ru.calvovel.android.audiobookmark.domain.repository.AudioAutoBookmarkRepository
import ru.calvovel.android.audiobookmark.domain.usecase.GetAudioAutoBookmarkNetworkUseCase
import ru.calvovel.android.audioserialbookmark.domain.usecase.GetSerialAutoBookmarkNetworkUseCase
import ru.calvovel.android.audioserialbookmark.domain.usecase.GetSerialAutoBookmarkVersionsFlowUseCase
import ru.calvovel.android.audioserialbookmark.domain.usecase.SaveSerialAutoBookmarkLocalUseCase
import ru.calvovel.android.audioserialbookmark.domain.usecase.SyncSerialAutoBookmarksUseCase
import ru.calvovel.android.bookcompletestatus.domain.usecase.SetReadPercentUseCase
import ru.calvovel.android.bookinfo.domain.repository.BookInfoRepository
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.player.shared.data.BookmarkRepositoryImpl
import ru.calvovel.android.player.shared.domain.repository.BookPlayerXRepository
import ru.calvovel.android.player.shared.domain.repository.BookmarkRepository
import ru.calvovel.android.player.shared.domain.repository.PlayerXDataRepository
import ru.calvovel.android.playerx.data.repository.BookmarkPlayerXRepositoryImpl
import ru.calvovel.android.playerx.domain.repository.BookmarkPlayerXRepository
import ru.calvovel.android.playerx.domain.usecase.CheckLastPositionWithServerScenario
import ru.calvovel.android.playerx.navigator.PlayerNavigator

val playerXBookmarkModule = module {
    // Kept as a single, so every user of BookmarkPlayerXRepository shares one instance built with
    // the application scope provider; as a factory, each injection would get its own.
    single {
            BookmarkPlayerXRepositoryImpl(
                get<SetReadPercentUseCase>(),
                get<Logger>(),
                get<BookInfoRepository>(),
                get<AudioAutoBookmarkRepository>(),
                get<PlayerXDataRepository>(),
                get<CoroutineDispatcherProvider>(),
                get<SaveSerialAutoBookmarkLocalUseCase>(),
                get<SyncSerialAutoBookmarksUseCase>(),
                get<GetSerialAutoBookmarkVersionsFlowUseCase>(),
                get<ApplicationScopeProvider>()
            )
        } bind BookmarkPlayerXRepository::class
    // The local bookmark store that BookmarkSyncWorker reads and writes.
    single {
            // Can be resolved both as BookmarkRepositoryImpl and, through bind, as
            // BookmarkRepository, and both return the same shared instance.
            BookmarkRepositoryImpl(
                get<DatabaseHelper>(),
                get<BookInfoRepository>()
            )
        } bind BookmarkRepository::class
    // Having no bind, this scenario is injected only as CheckLastPositionWithServerScenario; as a
    // factory, each request builds a new one with its seven dependencies resolved in constructor
    // order.
    factory {
            CheckLastPositionWithServerScenario(
                get<Logger>(),
                get<CoroutineDispatcherProvider>(),
                get<BookPlayerXRepository>(),
                get<GetAudioAutoBookmarkNetworkUseCase>(),
                get<GetSerialAutoBookmarkNetworkUseCase>(),
                get<PlayerNavigator>(),
                get<AudioArtFilesSyncer>()
            )
        }
}
