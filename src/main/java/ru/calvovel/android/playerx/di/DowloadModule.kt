/*
 * Registers the audio download feature with Koin and pulls in the SD card module. Repositories,
 * data sources, the analytics tracker, the error-reload holder, the file relinker and the
 * reconfigured-chapters downloader are singletons. Use cases, scenarios and the error and handler
 * helpers are factories. Each definition calls a create function that fills constructor arguments
 * from the resolving Scope by type; the download manager is always looked up under the
 * "download_manager" qualifier. Koin resolves lazily, so definition order does not matter, but
 * every requested type must be registered somewhere before it is first resolved.
 */
package ru.calvovel.android.playerx.di

import androidx.media3.common.util.UnstableApi

import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module

import ru.calvovel.android.playerx.downloader.data.DownloadedFileRelinker
import ru.calvovel.android.playerx.downloader.data.ReconfiguredChaptersDownloader
import ru.calvovel.android.playerx.downloader.data.ReloadDataByErrorHolder
import ru.calvovel.android.playerx.downloader.data.datasource.ChapterDownloadStatesCacheDataSource
import ru.calvovel.android.playerx.downloader.data.datasource.DownloadDBDataSource
import ru.calvovel.android.playerx.downloader.data.datasource.DownloadStateDataSource
import ru.calvovel.android.playerx.downloader.data.repository.AudioDownloadControlRepositoryImpl
import ru.calvovel.android.playerx.downloader.data.repository.AudioDownloadStateRepositoryImpl
import ru.calvovel.android.playerx.downloader.data.repository.MetadataRetrieveDownloadRepositoryImpl
import ru.calvovel.android.playerx.downloader.domain.repository.AudioDownloadControlRepository
import ru.calvovel.android.playerx.downloader.domain.repository.AudioDownloadStateRepository
import ru.calvovel.android.playerx.downloader.domain.repository.MetadataRetrieveDownloadRepository
import ru.calvovel.android.playerx.downloader.domain.scenario.DownloadAudioBookByIdScenario
import ru.calvovel.android.playerx.downloader.domain.scenario.DownloadChapterScenario
import ru.calvovel.android.playerx.downloader.domain.usecase.CancelChapterDownloadUseCase
import ru.calvovel.android.playerx.downloader.domain.usecase.ChangeWifiOnlySettingUseCase
import ru.calvovel.android.playerx.downloader.domain.usecase.DownloadAudioBookByMediaItemsUseCase
import ru.calvovel.android.playerx.downloader.domain.usecase.FlowBookIdForDownloadUseCase
import ru.calvovel.android.playerx.downloader.domain.usecase.GetDownloadedStateForChapterUseCase
import ru.calvovel.android.playerx.downloader.domain.usecase.GetRelinkedChapterCacheKeysUseCase
import ru.calvovel.android.playerx.downloader.domain.usecase.InitDownloadBooksUseCase
import ru.calvovel.android.playerx.downloader.domain.usecase.IsBookDownloadingUseCase
import ru.calvovel.android.playerx.downloader.domain.usecase.IsChapterDownloadedUseCase
import ru.calvovel.android.playerx.downloader.domain.usecase.PutBookIdForDownloadUseCase
import ru.calvovel.android.playerx.downloader.domain.usecase.RemoveDownloadUseCase
import ru.calvovel.android.playerx.downloader.domain.usecase.ResumeAllDownloadsUseCase
import ru.calvovel.android.playerx.downloader.domain.usecase.SetDownloadFailedReasonUseCase
import ru.calvovel.android.playerx.downloader.domain.usecase.ShouldDownloadUseCase
import ru.calvovel.android.playerx.downloader.domain.usecase.SubscribeAudiobookDownloadStateUseCase
import ru.calvovel.android.playerx.downloader.domain.usecase.SubscribeChapterDownloadedStateUseCase
import ru.calvovel.android.playerx.downloader.domain.usecase.SubscribeOnDownloadFailReasonUseCase
import ru.calvovel.android.playerx.downloader.service.AudioDownloadAnalyticsTracker
import ru.calvovel.android.playerx.downloader.service.AudioDownloadErrorHandler
import ru.calvovel.android.playerx.downloader.service.DownloadHandlerHelper
import ru.calvovel.android.playerx.sdcard.di.sdCardSupportModule

/**
 * Media3's UnstableApi is an opt-in marker, so annotating the module carries the opt-in
 * requirement to any code that references downloadModule.
 */
@UnstableApi
val downloadModule = module {
    // Definitions are added to the Koin container when this module is loaded, not when this val is
    // initialized.
    configureDownloadModule()
}

/**
 * This extension runs with the Module as receiver, so single, factory and includes inside it
 * register directly on downloadModule.
 */
private fun Module.configureDownloadModule() {
    // In each definition lambda, this is the Scope that is resolving and it is the
    // ParametersHolder given to get. A single builds its instance on first request and then
    // returns that same instance for the life of the container.
    single<DownloadStateDataSource> { createDownloadStateDataSource(scope = this, parameters = it) }
    // Being a single, this one holder is what every AudioDownloadErrorHandler built by the factory
    // below receives.
    single<ReloadDataByErrorHolder> { ReloadDataByErrorHolder() }

    single<AudioDownloadAnalyticsTracker> { createAudioDownloadAnalyticsTracker(this, it) }

    // Bound only to the interface type, so get<AudioDownloadControlRepository>() resolves while a
    // request for AudioDownloadControlRepositoryImpl alone would find no definition.
    single<AudioDownloadControlRepository> {
        createAudioDownloadControlRepository(
            scope = this,
            parameters = it
        )
    }
    // The many use cases below that ask for audioDownloadStateRepository all receive this one
    // shared instance.
    single<AudioDownloadStateRepository> {
        createAudioDownloadStateRepository(
            scope = this,
            parameters = it
        )
    }
    single<MetadataRetrieveDownloadRepository> {
        createMetadataRetrieveDownloadRepository(
            scope = this,
            parameters = it
        )
    }

    // A factory builds a new object on every get, with no caching. Its singleton dependencies are
    // still shared.
    factory<DownloadAudioBookByMediaItemsUseCase> {
        createDownloadAudioBookByMediaItemsUseCase(
            scope = this,
            parameters = it
        )
    }

    factory<DownloadAudioBookByIdScenario> { createDownloadAudioBookByIdScenario(scope = this, parameters = it) }

    factory<DownloadChapterScenario> { createDownloadChapterScenario(scope = this, parameters = it) }

    factory<CancelChapterDownloadUseCase> {
        createCancelChapterDownloadUseCase(
            scope = this,
            parameters = it
        )
    }

    factory<RemoveDownloadUseCase> {
        createRemoveDownloadUseCase(
            scope = this,
            parameters = it
        )
    }

    factory<ShouldDownloadUseCase> {
        createShouldDownloadUseCase(
            scope = this,
            parameters = it
        )
    }

    factory<IsChapterDownloadedUseCase> {
        createIsChapterDownloadedUseCase(
            scope = this,
            parameters = it
        )
    }

    factory<IsBookDownloadingUseCase> { createIsBookDownloadingUseCase(scope = this, parameters = it) }
    factory<FlowBookIdForDownloadUseCase> {
        createFlowBookIdForDownloadUseCase(
            scope = this,
            parameters = it
        )
    }
    factory<PutBookIdForDownloadUseCase> {
        createPutBookIdForDownloadUseCase(
            scope = this,
            parameters = it
        )
    }

    factory<GetDownloadedStateForChapterUseCase> {
        createGetDownloadedStateForChapterUseCase(
            scope = this,
            parameters = it
        )
    }
    factory<SubscribeChapterDownloadedStateUseCase> {
        createSubscribeChapterDownloadedStateUseCase(
            scope = this,
            parameters = it
        )
    }
    // A new handler per request, but its control repository and reload holder are the shared
    // singletons. Its SetDownloadFailedReasonUseCase comes from another factory.
    factory<AudioDownloadErrorHandler> {
        createAudioDownloadErrorHandler(
            scope = this,
            parameters = it
        )
    }
    factory<SubscribeAudiobookDownloadStateUseCase> {
        createSubscribeAudiobookDownloadStateUseCase(
            scope = this,
            parameters = it
        )
    }
    factory<ChangeWifiOnlySettingUseCase> {
        createChangeWifiOnlySettingUseCase(
            scope = this,
            parameters = it
        )
    }
    factory<InitDownloadBooksUseCase> {
        createInitDownloadBooksUseCase(
            scope = this,
            parameters = it
        )
    }
    factory<ResumeAllDownloadsUseCase> { createResumeAllDownloadsUseCase(scope = this, parameters = it) }

    // With no type argument, the definition is bound to the create function's return type,
    // DownloadHandlerHelper, and must be requested by that class.
    factory {
        createDownloadHandlerHelper(
            scope = this,
            parameters = it
        )
    }
    // Both this use case and the subscriber below are built on the same state repository
    // singleton. A fresh instance of either therefore reaches the same repository.
    factory<SetDownloadFailedReasonUseCase> { createSetDownloadFailedReasonUseCase(scope = this, parameters = it) }
    factory<SubscribeOnDownloadFailReasonUseCase> {
        createSubscribeOnDownloadFailReasonUseCase(
            scope = this,
            parameters = it
        )
    }

    // This is declared after the control repository that needs it, which works because resolution
    // happens at get time. Like the next lines, it is bound to its concrete class.
    single { createDownloadDBDataSource(scope = this, parameters = it) }
    // The control repository takes this instance, and building it resolves the DB and
    // download-state data sources above.
    single { createChapterDownloadStatesCacheDataSource(scope = this, parameters = it) }

    single { createDownloadedFileRelinker(scope = this, parameters = it) }
    // This is a factory bound to GetRelinkedChapterCacheKeysUseCase, while its
    // DownloadDBDataSource dependency is the singleton from above.
    factory { createGetRelinkedChapterCacheKeysUseCase(scope = this, parameters = it) }
    single { createReconfiguredChaptersDownloader(scope = this, parameters = it) }

    // Loading downloadModule also loads every definition in sdCardSupportModule.
    includes(sdCardSupportModule)
}

/**
 * Internal rather than private, so code elsewhere in the same Gradle module can build this
 * instance from a Scope directly.
 */
internal fun createDownloadStateDataSource(scope: Scope, parameters: ParametersHolder) = DownloadStateDataSource(
    logger = scope.get()
)

/**
 * androidApplication() throws if Koin was started without an Android context. The named lookup
 * only matches a definition registered with the same "download_manager" qualifier, not an
 * unqualified one of that type. Every other argument resolves by its parameter type, and any of
 * them missing fails only when this repository is first requested.
 */
internal fun createAudioDownloadControlRepository(scope: Scope, parameters: ParametersHolder) =
    AudioDownloadControlRepositoryImpl(
        context = scope.androidApplication(),
        downloadManager = scope.get(named("download_manager")),
        coroutineScopeDispatcherProvider = scope.get(),
        getBookWithoutDetailsFoundationUseCase = scope.get(),
        audioDownloadStateRepository = scope.get(),
        bookInfoRepository = scope.get(),
        downloadStateDataSource = scope.get(),
        controlPlayerRepository = scope.get(),
        logger = scope.get(),
        applicationScopeProvider = scope.get(),
        resourceProvider = scope.get(),
        buildVersionProvider = scope.get(),
        snackbarDependencyProvider = scope.get(),
        downloadDBDataSource = scope.get(),
        firebaseCrashlytics = scope.get(),
        activityShownObserver = scope.get(),
        appConfigurationProvider = scope.get(),
        chapterDownloadStatesCacheDataSource = scope.get()
    )

/**
 * This use case and the several thin ones after it each take only the state repository singleton,
 * so building them is cheap and they carry no state of their own.
 */
private fun createIsChapterDownloadedUseCase(scope: Scope, parameters: ParametersHolder) = IsChapterDownloadedUseCase(
    audioDownloadStateRepository = scope.get()
)

private fun createIsBookDownloadingUseCase(scope: Scope, parameters: ParametersHolder) = IsBookDownloadingUseCase(
    audioDownloadStateRepository = scope.get()
)

private fun createFlowBookIdForDownloadUseCase(scope: Scope, parameters: ParametersHolder) =
    FlowBookIdForDownloadUseCase(
        audioDownloadStateRepository = scope.get()
    )

private fun createPutBookIdForDownloadUseCase(scope: Scope, parameters: ParametersHolder) = PutBookIdForDownloadUseCase(
    audioDownloadStateRepository = scope.get()
)

internal fun createGetDownloadedStateForChapterUseCase(scope: Scope, parameters: ParametersHolder) =
    GetDownloadedStateForChapterUseCase(
        audioDownloadStateRepository = scope.get()
    )

private fun createSubscribeChapterDownloadedStateUseCase(scope: Scope, parameters: ParametersHolder) =
    SubscribeChapterDownloadedStateUseCase(
        audioDownloadStateRepository = scope.get()
    )

// The remaining constructor parameter keeps its default value
private fun createAudioDownloadErrorHandler(scope: Scope, parameters: ParametersHolder) = AudioDownloadErrorHandler(
    downloadControlRepository = scope.get(),
    snackbarDependencyProvider = scope.get(),
    resourceManager = scope.get(),
    coroutineScopeDispatcherProvider = scope.get(),
    firebaseCrashlytics = scope.get(),
    logger = scope.get(),
    reloadDataByErrorHolder = scope.get(),
    setDownloadFailedReasonUseCase = scope.get(),
    buildVersionProvider = scope.get()
)

internal fun createSubscribeAudiobookDownloadStateUseCase(scope: Scope, parameters: ParametersHolder) =
    SubscribeAudiobookDownloadStateUseCase(
        audioDownloadStateRepository = scope.get()
    )

/**
 * This needs the application context and the qualified download manager, and does not use any
 * repository.
 */
private fun createChangeWifiOnlySettingUseCase(scope: Scope, parameters: ParametersHolder) =
    ChangeWifiOnlySettingUseCase(
        context = scope.androidApplication(),
        downloadManager = scope.get(named("download_manager"))
    )

private fun createInitDownloadBooksUseCase(scope: Scope, parameters: ParametersHolder) = InitDownloadBooksUseCase(
    audioDownloadStateRepository = scope.get()
)

/**
 * Resumes through the shared control repository, together with the app configuration provider.
 */
private fun createResumeAllDownloadsUseCase(scope: Scope, parameters: ParametersHolder) = ResumeAllDownloadsUseCase(
    audioDownloadControlRepository = scope.get(),
    appConfigurationProvider = scope.get()
)

private fun createSetDownloadFailedReasonUseCase(scope: Scope, parameters: ParametersHolder) =
    SetDownloadFailedReasonUseCase(
        audioDownloadStateRepository = scope.get()
    )

private fun createSubscribeOnDownloadFailReasonUseCase(scope: Scope, parameters: ParametersHolder) =
    SubscribeOnDownloadFailReasonUseCase(
        audioDownloadStateRepository = scope.get()
    )

/**
 * The state repository shares the same download-manager instance and DownloadStateDataSource as
 * the control repository. Both therefore work on one common set of download state.
 */
private fun createAudioDownloadStateRepository(scope: Scope, parameters: ParametersHolder) =
    AudioDownloadStateRepositoryImpl(
        downloadManager = scope.get(named("download_manager")),
        appCoroutineDispatcherProvider = scope.get(),
        artFilesRepository = scope.get(),
        downloadStateDataSource = scope.get(),
        metadataRepository = scope.get(),
        logger = scope.get(),
        applicationScopeProvider = scope.get()
    )

/**
 * Taking the qualified download manager ties this DB source to the same manager instance the
 * repositories use.
 */
internal fun createDownloadDBDataSource(scope: Scope, parameters: ParametersHolder) = DownloadDBDataSource(
    databaseProvider = scope.get(),
    coroutineDispatcherProvider = scope.get(),
    downloadManager = scope.get(named("download_manager")),
)

/**
 * Building this also builds, or reuses, the DB data source and DownloadStateDataSource singletons.
 * Any failure there surfaces on the first request for this cache.
 */
private fun createChapterDownloadStatesCacheDataSource(scope: Scope, parameters: ParametersHolder) =
    ChapterDownloadStatesCacheDataSource(
        downloadManager = scope.get(named("download_manager")),
        downloadDBDataSource = scope.get(),
        downloadStateDataSource = scope.get(),
        applicationScopeProvider = scope.get(),
        coroutineDispatcherProvider = scope.get()
    )

/**
 * Registered as a single under the MetadataRetrieveDownloadRepository interface, on top of the
 * shared DownloadStateDataSource.
 */
internal fun createMetadataRetrieveDownloadRepository(scope: Scope, parameters: ParametersHolder) =
    MetadataRetrieveDownloadRepositoryImpl(
        downloadStateDataSource = scope.get(),
        metadataRepository = scope.get(),
        coroutineDispatcherProvider = scope.get()
    )

/**
 * Starting downloads goes through the control repository singleton. Art lookup and the logger come
 * from definitions outside this module.
 */
private fun createDownloadAudioBookByMediaItemsUseCase(scope: Scope, parameters: ParametersHolder) =
    DownloadAudioBookByMediaItemsUseCase(
        audioDownloadControlRepository = scope.get(),
        getArtFileFromLocalStorageUseCase = scope.get(),
        logger = scope.get()
    )

private fun createCancelChapterDownloadUseCase(scope: Scope, parameters: ParametersHolder) =
    CancelChapterDownloadUseCase(
        audioDownloadControlRepository = scope.get()
    )

internal fun createRemoveDownloadUseCase(scope: Scope, parameters: ParametersHolder) = RemoveDownloadUseCase(
    audioDownloadControlRepository = scope.get()
)

internal fun createShouldDownloadUseCase(scope: Scope, parameters: ParametersHolder) = ShouldDownloadUseCase(
    audioDownloadStateRepository = scope.get()
)

/**
 * This scenario combines the control repository with book, metadata, title and art collaborators
 * resolved by type. It is rebuilt on every request because its definition is a factory.
 */
private fun createDownloadAudioBookByIdScenario(scope: Scope, parameters: ParametersHolder) =
    DownloadAudioBookByIdScenario(
        audioDownloadControlRepository = scope.get(),
        processAvailableBookForDownloadScenario = scope.get(),
        chapterMetadataRepository = scope.get(),
        titleProvider = scope.get(),
        logger = scope.get(),
        audioArtFilesSyncer = scope.get()
    )

/**
 * The trailing comma is allowed in Kotlin argument lists and has no effect.
 */
private fun createDownloadChapterScenario(scope: Scope, parameters: ParametersHolder) = DownloadChapterScenario(
    audioDownloadControlRepository = scope.get(),
    audioArtFilesSyncer = scope.get(),
    getArtFilesUseCase = scope.get(),
)

/**
 * Being a single, one tracker exists per container. It receives the application scope provider and
 * dispatcher provider from the graph.
 */
private fun createAudioDownloadAnalyticsTracker(scope: Scope, parameters: ParametersHolder) =
    AudioDownloadAnalyticsTracker(
        appAnalytics = scope.get(),
        isNeedToUseArtFileLinkForAudioUseCase = scope.get(),
        bookInfoRepository = scope.get(),
        applicationScopeProvider = scope.get(),
        dispatcherProvider = scope.get()
    )

/**
 * A new helper per get, whose dependencies are resolved at that moment.
 */
private fun createDownloadHandlerHelper(scope: Scope, parameters: ParametersHolder) = DownloadHandlerHelper(
    logger = scope.get(),
    audioDownloadErrorHandler = scope.get(),
    isSpaceEnoughForDownloadScenario = scope.get(),
    analyticsTracker = scope.get(),
)

/**
 * This builds a single relinker over the database provider and the shared DownloadStateDataSource.
 * Crashlytics comes from the graph by type.
 */
private fun createDownloadedFileRelinker(scope: Scope, parameters: ParametersHolder) = DownloadedFileRelinker(
    databaseProvider = scope.get(),
    coroutineDispatcherProvider = scope.get(),
    downloadStateDataSource = scope.get(),
    logger = scope.get(),
    firebaseCrashlytics = scope.get()
)

/**
 * This reads through the DownloadDBDataSource singleton, so every new use case shares one DB
 * source.
 */
private fun createGetRelinkedChapterCacheKeysUseCase(scope: Scope, parameters: ParametersHolder) =
    GetRelinkedChapterCacheKeysUseCase(
        downloadDBDataSource = scope.get(),
        firebaseCrashlytics = scope.get()
    )

/**
 * This is a single that depends on the control repository. Its first request therefore also
 * triggers construction of that repository's whole dependency chain.
 */
private fun createReconfiguredChaptersDownloader(scope: Scope, parameters: ParametersHolder) =
    ReconfiguredChaptersDownloader(
        audioDownloadControlRepository = scope.get(),
        bookInfoRepository = scope.get(),
        logger = scope.get(),
    )
