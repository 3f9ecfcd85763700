/*
 * Wires the audiobook player's Media3 pipeline into Koin, so playback and downloads go through one
 * shared cache. Playback builds a ProgressiveMediaSource that reads through a read-only
 * CacheDataSource. On a cache miss it falls back to a ResolvingDataSource, which passes each
 * DataSpec through LitresAudioDataSpecResolver and then to DefaultDataSource and OkHttp. The
 * DownloadManager writes into the same SimpleCache through AesWriterFactory, and every cache read
 * goes through AesReaderFactory. As a result, chapters downloaded earlier play from the cache. The
 * string constants at the end are the Koin qualifiers that tie these factories together, so a
 * definition and all its lookups must use the same name.
 */
package ru.calvovel.android.playerx.di

import androidx.media3.common.util.UnstableApi
import androidx.media3.database.DatabaseProvider
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.ResolvingDataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.RenderersFactory
import androidx.media3.exoplayer.offline.DefaultDownloadIndex
import androidx.media3.exoplayer.offline.DefaultDownloaderFactory
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.scheduler.Requirements
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.extractor.ExtractorsFactory

import java.util.concurrent.Executors

import okhttp3.OkHttpClient

import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.lazyModule

import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.utils.extensions.removeSidFromUrl
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.base.domain.GetSslCertificatesUseCase
import ru.calvovel.android.network.client.createOkHttpClientForDownload
import ru.calvovel.android.player.shared.data.ChapterTitleProvider
import ru.calvovel.android.player.shared.domain.repository.ControlPlayerRepository
import ru.calvovel.android.player.shared.domain.usecase.GetAudioSerialNextEpisodeAccessUseCase
import ru.calvovel.android.player.shared.domain.usecase.SetPlaybackSpeedPersistentUseCase
import ru.calvovel.android.player.shared.startplayingtracking.domain.scenario.SetProgressDownloadTimeTrackerScenario
import ru.calvovel.android.player.shared.startplayingtracking.domain.scenario.StartTrackingTimeScenario
import ru.calvovel.android.playerx.data.datasource.AesReaderFactory
import ru.calvovel.android.playerx.data.datasource.AesWriterFactory
import ru.calvovel.android.playerx.data.datasource.LitresAudioDataSpecResolver
import ru.calvovel.android.playerx.data.extractors.AudioExtractorsFactory
import ru.calvovel.android.playerx.data.intercepters.AudiobookServerErrorInterceptor
import ru.calvovel.android.playerx.data.renderers.AudioOnlyRenderersFactory
import ru.calvovel.android.playerx.data.repository.PlaySoundAssetsRepositoryImpl
import ru.calvovel.android.playerx.data.repository.UserEventForPlayerWatcher
import ru.calvovel.android.playerx.domain.PlayerUpstreamDownloadObserver
import ru.calvovel.android.playerx.domain.repository.PlaySoundAssetsRepository
import ru.calvovel.android.playerx.domain.usecase.IsNextChapterNotAvailableUseCase
import ru.calvovel.android.playerx.domain.usecase.SubscribeBookPlayerXUseCase
import ru.calvovel.android.playerx.domain.usecase.SubscribeShowMiniPlayerEventUseCase
import ru.calvovel.android.playerx.downloader.DownloaderXDependencyProvider
import ru.calvovel.android.playerx.downloader.migrations.DownloadsToLitresUriSchemeMigration
import ru.calvovel.android.playerx.sdcard.domain.usecase.GetAudioBookDirectoryUseCase
import ru.calvovel.android.playerx.services.player.handlers.StartFailureHandler
import ru.calvovel.android.playerx.services.player.retry.policy.RetryMetadataLoadErrorHandlingPolicy
import ru.calvovel.android.playerx.services.player.retry.policy.RetryPlayerLoadErrorHandlingPolicy
import ru.calvovel.android.playerx.services.player.retry.policy.SubscriptionErrorHandler
import ru.calvovel.android.playerx.timetracking.listenProgressTrackerModule

@UnstableApi
val playerXModuleLazy = lazyModule {
    // One policy instance is shared by every playback media source factory that
    // buildProgressiveMediaSource creates.
    singleOf(::RetryPlayerLoadErrorHandlingPolicy)

    factory { buildProgressiveMediaSource(this, it) }
    // Named so that metadata loading, which reads only from the cache, does not replace the
    // unnamed playback MediaSource.Factory.
    factory<MediaSource.Factory>(named(METADATA_MEDIA_SOURCE_FACTORY)) {
        buildMetadataMediaSource(this, it)
    }

    singleOf(::UserEventForPlayerWatcher)

    singleOf(::DownloadsToLitresUriSchemeMigration)

    factoryOf(::IsNextChapterNotAvailableUseCase)

    factoryOf(::SetPlaybackSpeedPersistentUseCase)

    factoryOf(::StartFailureHandler)

    factoryOf(::LitresAudioDataSpecResolver)

    factoryOf(::GetAudioSerialNextEpisodeAccessUseCase)

    factory<SubscribeBookPlayerXUseCase> {
        SubscribeBookPlayerXUseCase(get())
    }

    factoryOf(::AudiobookServerErrorInterceptor)

    // Being a factory, each lookup builds a separate OkHttpClient, but the OKHTTP_DATA_SOURCE
    // factory fetches one client and keeps it.
    factory<OkHttpClient>(named(OKHTTP_CLIENT_PLAYER)) {
        buildOkHttpClientForPlayer(this, it)
    }

    factory<RenderersFactory> { buildRenderersFactory(this, it) }

    factory<ExtractorsFactory> {
        buildExtractorsFactory(this, it)
    }

    factory<DataSource.Factory>(named(OKHTTP_DATA_SOURCE)) {
        buildOkHttpDataSourceFactory(this, it)
    }
    factory<DataSource.Factory>(named(UPSTREAM_DATASOURCE_FACTORY)) {
        buildResolvingDataSourceFactory(this, it)
    }

    // Must stay a single: SimpleCache refuses a second instance on the same directory while the
    // first is unreleased.
    single<Cache> {
        buildCache(this, it)
    }
    // Shared by the cache and the DownloadManager's download index, so both store their records in
    // the same database.
    single<DatabaseProvider> {
        buildDatabaseProvider(this, it)
    }

    factory<CacheDataSource.Factory>(named(WRITE_DATA_SOURCE_FACTORY)) {
        buildCacheDataSourceFactory(this, it)
    }
    factory<DataSource.Factory>(named(READ_ONLY_DATA_SOURCE_FACTORY)) {
        buildUpstreamCacheDataSourceFactory(this, it)
    }

    // A single, so every OkHttp data source factory reports transfers to the same observer and its
    // time trackers.
    single<PlayerUpstreamDownloadObserver> {
        buildUpstreamDownloadObserver(this, it)
    }

    factory<DataSource.Factory>(named(METADATA_DATA_SOURCE_FACTORY)) {
        buildCacheReadDataSourceFactory(this, it)
    }

    // The only definition under this hard-coded qualifier, so lookups must spell
    // "download_manager" exactly.
    single<DownloadManager>(named("download_manager")) {
        buildDownloadManager(this, it)
    }

    factory<ChapterTitleProvider> {
        buildChapterTitleProvider(this, it)
    }

    single<PlaySoundAssetsRepository> {
        buildPlaySoundAssetsRepository(this, it)
    }

    factoryOf(::SubscriptionErrorHandler)

    factoryOf(::SubscribeShowMiniPlayerEventUseCase)

    // Pulls the nested player modules in with this one, so loading this lazy module also provides
    // their definitions.
    includes(playerXControllerModule,
        playerXViewModelsModule,
        timerModule,
        downloadModule,
        playerXServiceModule,
        playerXDataModule,
        playerXBookmarkModule,
        listenProgressTrackerModule
    )
}

/**
 * Cache hits are served from disk, and only misses reach the network through the resolving
 * upstream. Load errors go to the shared retry policy.
 */
internal fun Scope.buildProgressiveMediaSource(scope: Scope, params: ParametersHolder): MediaSource.Factory {
    val dataSourceFactory: DataSource.Factory =
        scope.get(named(READ_ONLY_DATA_SOURCE_FACTORY))
    val extractorsFactory: ExtractorsFactory = scope.get()
    return ProgressiveMediaSource
        .Factory(dataSourceFactory, extractorsFactory)
        .setLoadErrorHandlingPolicy(scope.get<RetryPlayerLoadErrorHandlingPolicy>())
}

/**
 * Uses a fresh RetryMetadataLoadErrorHandlingPolicy rather than the singleton playback policy, so
 * metadata loads follow their own retry rules.
 */
internal fun Scope.buildMetadataMediaSource(scope: Scope, params: ParametersHolder): MediaSource.Factory {
    val dataSourceFactory: DataSource.Factory =
        scope.get(named(METADATA_DATA_SOURCE_FACTORY))
    val extractorsFactory: ExtractorsFactory = scope.get()
    return ProgressiveMediaSource
        .Factory(dataSourceFactory, extractorsFactory)
        .setLoadErrorHandlingPolicy(RetryMetadataLoadErrorHandlingPolicy())
}

/**
 * Reuses the download client builder, adding AudiobookServerErrorInterceptor as the only extra
 * interceptor along with the SSL certificates from GetSslCertificatesUseCase.
 */
internal fun buildOkHttpClientForPlayer(scope: Scope, params: ParametersHolder): OkHttpClient =
    createOkHttpClientForDownload(
        listOf(scope.get<AudiobookServerErrorInterceptor>()),
        scope.get<GetSslCertificatesUseCase>(),
    )

internal fun buildRenderersFactory(scope: Scope, params: ParametersHolder): RenderersFactory {
    return AudioOnlyRenderersFactory(scope.androidApplication())
}

private fun buildExtractorsFactory(scope: Scope, params: ParametersHolder): ExtractorsFactory {
    return AudioExtractorsFactory()
}

/**
 * Each call made by the returned factory logs its request and then runs it on the shared player
 * client.
 */
internal fun buildOkHttpDataSourceFactory(scope: Scope, params: ParametersHolder): DataSource.Factory {
    val logger = scope.get<Logger>()
    val client = scope.get<OkHttpClient>(named(OKHTTP_CLIENT_PLAYER))

    return OkHttpDataSource.Factory {
        logger.d("player_x", "Start loading")
        // The URL is passed through removeSidFromUrl before it is written to the log.
        logger.d("player_x", "URL: ${it.url.toUri().toString().removeSidFromUrl()}")
        logger.d("player_x", "HEADERS: ${it.headers}")
        return@Factory client.newCall(it)
    }.setTransferListener(scope.get<PlayerUpstreamDownloadObserver>())
        // only audio responses are accepted
        .setContentTypePredicate { it!!.contains(PART_AUDIO_MEDIA_TYPE) }
}

/**
 * DefaultDataSource handles local schemes itself and hands network URIs to the OkHttp factory. The
 * resolver can rewrite each DataSpec before that choice is made.
 */
internal fun buildResolvingDataSourceFactory(scope: Scope, params: ParametersHolder): DataSource.Factory {
    val dataSourceFactory = scope.get<DataSource.Factory>(named(OKHTTP_DATA_SOURCE))
    val litresAudioDataSpecResolver = scope.get<LitresAudioDataSpecResolver>()

    return ResolvingDataSource.Factory(
        DefaultDataSource.Factory(
            scope.androidApplication(),
            dataSourceFactory
        ), litresAudioDataSpecResolver
    )
}

/**
 * NoOpCacheEvictor never removes entries, so the cache grows until content is removed explicitly.
 * The directory comes from GetAudioBookDirectoryUseCase each time the singleton is first created.
 */
internal fun buildCache(scope: Scope, params: ParametersHolder): Cache {
    val getAudioBookDirectoryUseCase = scope.get<GetAudioBookDirectoryUseCase>()
    val file = getAudioBookDirectoryUseCase.invoke()
    scope.get<Logger>().d("Download directory: $file")
    return SimpleCache(
        file,
        NoOpCacheEvictor(),
        scope.get<DatabaseProvider>(),
    )
}

internal fun buildDatabaseProvider(scope: Scope, params: ParametersHolder): DatabaseProvider {
    return StandaloneDatabaseProvider(scope.androidApplication())
}

/**
 * Used by the DownloadManager. Data fetched from upstream is written into the cache through
 * AesWriterFactory, so playback can later read it with AesReaderFactory.
 */
internal fun buildCacheDataSourceFactory(scope: Scope, params: ParametersHolder): CacheDataSource.Factory {
    val dataSourceFactory = scope.get<DataSource.Factory>(named(UPSTREAM_DATASOURCE_FACTORY))
    val cache: Cache = scope.get()

    val writerFactory = AesWriterFactory(cache)
    val readAndWriteFactory = AesReaderFactory()

    return CacheDataSource.Factory()
        .setCache(cache)
        .setCacheReadDataSourceFactory(readAndWriteFactory)
        .setCacheWriteDataSinkFactory(writerFactory)
        .setUpstreamDataSourceFactory(dataSourceFactory)
}

/**
 * Same upstream and reader as the write factory. The only difference is the null sink, so playing
 * a chapter never adds it to the cache.
 */
internal fun buildUpstreamCacheDataSourceFactory(scope: Scope, params: ParametersHolder): DataSource.Factory {
    val dataSourceFactory: DataSource.Factory = scope.get(named(UPSTREAM_DATASOURCE_FACTORY))
    val cache: Cache = scope.get()
    val readAndWriteFactory = AesReaderFactory()

    // reads through the cache without writing downloaded data into it
    return CacheDataSource.Factory()
        .setCache(cache)
        .setCacheReadDataSourceFactory(readAndWriteFactory)
        .setUpstreamDataSourceFactory(dataSourceFactory)
        .setCacheWriteDataSinkFactory(null)
}

/**
 * Both tracker scenarios are looked up under the same "download_bok_file_time_tracker" qualifier,
 * which must match where they are defined.
 */
internal fun buildUpstreamDownloadObserver(scope: Scope, params: ParametersHolder): PlayerUpstreamDownloadObserver {
    return PlayerUpstreamDownloadObserver(
        scope.get<StartTrackingTimeScenario>(named("download_bok_file_time_tracker")),
        scope.get<SetProgressDownloadTimeTrackerScenario>(named("download_bok_file_time_tracker")),
    )
}

/**
 * No upstream factory is set, so data can come only from what the cache already holds. A metadata
 * read for an uncached URI fails instead of reaching the network.
 */
internal fun buildCacheReadDataSourceFactory(scope: Scope, params: ParametersHolder): DataSource.Factory {
    val cache: Cache = scope.get()
    val readerFactory = AesReaderFactory()

    return CacheDataSource.Factory()
        .setCache(cache)
        .setCacheReadDataSourceFactory(readerFactory)
        .setCacheWriteDataSinkFactory(null)
}

@UnstableApi
internal fun buildDownloadManager(scope: Scope, params: ParametersHolder): DownloadManager {
    val downloadIndex = DefaultDownloadIndex(scope.get<DatabaseProvider>())
    val dataSourceFactory = scope.get<CacheDataSource.Factory>(named(WRITE_DATA_SOURCE_FACTORY))
    // For example, when isLoadOverWifi is true, downloads need any network plus an unmetered one,
    // so they pause on mobile data. When it is false, any connection satisfies the requirement.
    val requirementsFlags = if (
        scope.get<DownloaderXDependencyProvider>().isLoadOverWifi
    ) {
        Requirements.NETWORK or Requirements.NETWORK_UNMETERED
    } else {
        Requirements.NETWORK
    }
    // The cached thread pool grows with the number of parallel download tasks, and each task
    // writes through the WRITE_DATA_SOURCE_FACTORY cache factory.
    return DownloadManager(
        scope.androidApplication(),
        downloadIndex,
        DefaultDownloaderFactory(
            dataSourceFactory,
            Executors.newCachedThreadPool(),
        )
    ).apply {
        // Requirements are applied once, when the singleton is built. A later change to
        // isLoadOverWifi is not picked up by this code.
        requirements = Requirements(requirementsFlags)
        // With a value of 2, a failing download is retried before the DownloadManager marks it
        // failed.
        minRetryCount = MIN_RETRY_COUNTS
    }
}

/**
 * The single constructor argument is resolved by type from the Koin scope.
 */
private fun buildChapterTitleProvider(scope: Scope, params: ParametersHolder): ChapterTitleProvider {
    return ChapterTitleProvider(scope.get())
}

/**
 * A single, so every caller shares one repository built on the application context.
 */
internal fun buildPlaySoundAssetsRepository(scope: Scope, params: ParametersHolder): PlaySoundAssetsRepository {
    return PlaySoundAssetsRepositoryImpl(
        scope.get<ControlPlayerRepository>(),
        scope.androidApplication(),
        scope.get<CoroutineDispatcherProvider>(),
    )
}

private const val MIN_RETRY_COUNTS = 2
/**
 * These qualifiers link definitions to lookups within this module. Renaming one breaks every get
 * that uses it.
 */
const val UPSTREAM_DATASOURCE_FACTORY = "upstream_factory"
const val METADATA_DATA_SOURCE_FACTORY = "metadata_datasource"
const val METADATA_MEDIA_SOURCE_FACTORY = "metadata_media_source_factory"
const val WRITE_DATA_SOURCE_FACTORY = "write_data_source_factory"
const val OKHTTP_CLIENT_PLAYER = "okhttp_client_player"
const val OKHTTP_DATA_SOURCE = "okhttp_data_source"
const val READ_ONLY_DATA_SOURCE_FACTORY = "read_only_data_source_factory"
/**
 * Matched as a substring of the response Content-Type, so any value containing "audio", such as
 * "audio/mpeg", passes the predicate.
 */
const val PART_AUDIO_MEDIA_TYPE = "audio"
