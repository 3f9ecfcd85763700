/*
 * Tells Koin how to build the player service's interactors, the interactor controller and the
 * download-scope cancel use case, taking each constructor argument from the container by its type.
 * Every interactor is a factory, so each injection gets a new instance, while the coroutine scope
 * named DOWNLOAD_INTERACTOR_SCOPE is a single. That one scope object goes to the chapter and book
 * download interactors and to CancelDownloadScopeUseCase. Koin resolves definitions only when they
 * are requested, so the single can be declared after the factories that depend on it.
 */
package ru.calvovel.android.playerx.di

import androidx.media3.common.util.UnstableApi
import kotlinx.coroutines.CoroutineScope
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.playerx.domain.usecase.CancelDownloadScopeUseCase
import ru.calvovel.android.playerx.services.player.InteractorController
import ru.calvovel.android.playerx.services.player.interactors.BookmarkInteractor
import ru.calvovel.android.playerx.services.player.interactors.ChangeTrackInteractor
import ru.calvovel.android.playerx.services.player.interactors.DownloadBookInteractor
import ru.calvovel.android.playerx.services.player.interactors.DownloadChapterInteractor
import ru.calvovel.android.playerx.services.player.interactors.FragmentTrackerInteractor
import ru.calvovel.android.playerx.services.player.interactors.PlayerXObjectInteractor
import ru.calvovel.android.playerx.services.player.interactors.PlayerXTimerInteractor
import ru.calvovel.android.playerx.services.player.interactors.ProgressTrackerInteractor
import ru.calvovel.android.playerx.services.player.interactors.TrackStartAnalyticInteractor
import ru.calvovel.android.playerx.services.player.interactors.UpsaleInteractor

/**
 * This is the public module to load into Koin. It carries the Media3 opt-in annotation because the
 * private builder it calls is marked the same way, and Kotlin requires a caller of an opt-in API
 * to opt in or pass the requirement on.
 */
@UnstableApi
val playerXServiceModule = module {
    defineServiceDefinitions()
}

@UnstableApi
private fun Module.defineServiceDefinitions() {
    // A factory builds a new interactor on every get(), so no instance is reused between two
    // injection points.
    factory {
        PlayerXObjectInteractor(
            bookPlayerXRepository = get(),
            bookmarkPlayerXRepository = get(),
            logger = get(),
            coroutineDispatcherProvider = get(),
            checkLastPositionWithServerScenario = get(),
            playBookDatasource = get(),
            getBookIdWithNewArtFilesUseCase = get(),
            audioArtFilesSyncer = get(),
            isNextChapterNotAvailableUseCase = get()
        )
    }

    factory {
        PlayerXTimerInteractor(
            getTimerDataUseCase = get(),
            stopTimerUseCase = get(),
            logger = get(),
            subscribeTimerEnabledTimerUseCase = get(),
            coroutineDispatcherProvider = get(),
            currentTimeProvider = get(),
            setTimeInSecUntilEndUseCase = get()
        )
    }

    factory {
        BookmarkInteractor(
            coroutineDispatcherProvider = get(),
            bookmarkPlayerXRepository = get(),
            logger = get()
        )
    }

    factory {
        // androidApplication() reads the Application registered with androidContext when Koin
        // starts; resolving this factory fails if none was registered.
        UpsaleInteractor(
            playSoundAssetsRepository = get(),
            coroutineDispatcherProvider = get(),
            bookPlayerXRepository = get(),
            localeHelper = get(),
            notificationChannelManagerWrapper = get(),
            logger = get(),
            controlPlayerRepository = get(),
            context = androidApplication(),
            networkChecker = get(),
            getNextBookInSeriesScenario = get(),
            upsellLauncher = get(),
            getAudioSerialNextEpisodeAccessUseCase = get(),
            appNavigator = get()
        )
    }

    factory {
        ChangeTrackInteractor(
            logger = get(),
            coroutineDispatcherProvider = get(),
            changeTrackScenario = get()
        )
    }

    factory {
        // The scope is looked up by qualifier, since a definition registered under a name does not
        // match a plain get<CoroutineScope>() lookup.
        DownloadChapterInteractor(
            logger = get(),
            shouldDownloadUseCase = get(),
            downloadAudioBookByMediaItemsUseCase = get(),
            coroutineDispatcherProvider = get(),
            scope = get<CoroutineScope>(qualifier = named(DOWNLOAD_INTERACTOR_SCOPE)),
            networkChecker = get()
        )
    }

    factory {
        TrackStartAnalyticInteractor(
            coroutineDispatcherProvider = get(),
            stopTrackingStartupTimeScenario = get(),
            getTimerDataUseCase = get(),
            playerStartOrPlayerFailTracker = get(),
            getPlayerXDataUseCase = get(),
            playerXBookRepository = get(),
            playerStartAfterEscRepository = get(),
            getPlayerClickSourceUseCase = get(),
            logger = get()
        )
    }

    factory {
        ProgressTrackerInteractor(
            progressTracker = get(),
            playerXDataRepository = get(),
            bookPlayerXRepository = get(),
            coroutineDispatcherProvider = get(),
            playerAnalytics = get(),
            ltPreferences = get(),
            appConfigurationProvider = get(),
            selveNixTimer = get(),
            logger = get()
        )
    }

    factory {
        FragmentTrackerInteractor(
            bookPlayerXRepository = get(),
            analyticManager = get(),
            appsFlyerEventParamsBuilder = get(),
            getUserUseCase = get(),
            playerAnalytics = get(),
            coroutineDispatcherProvider = get(),
            logger = get(),
        )
    }

    factory {
        // downloadScope resolves to the same object DownloadChapterInteractor receives, because
        // the qualified definition is a single.
        DownloadBookInteractor(
            downloadAudioBookByMediaItemsUseCase = get(),
            coroutineDispatcherProvider = get(),
            flowBookIdForDownloadUseCase = get(),
            bookPlayerXRepository = get(),
            logger = get(),
            downloadXDependencyProvider = get(),
            downloadScope = get<CoroutineScope>(qualifier = named(DOWNLOAD_INTERACTOR_SCOPE))
        )
    }

    factory {
        // InteractorController takes no dependencies, but as a factory it still yields a separate
        // controller for each request.
        InteractorController()
    }

    // This gets the same single scope, so whatever the use case does to its downloadScope applies
    // to the scope both download interactors were given.
    factory { provideCancelDownloadScopeUseCase(get(qualifier = named(DOWNLOAD_INTERACTOR_SCOPE))) }

    // single keeps one scope for the container's lifetime, and the name keeps it apart from any
    // other CoroutineScope bound in the graph.
    single(qualifier = named(DOWNLOAD_INTERACTOR_SCOPE)) { provideDownloadScope(get()) }
}

// Qualifier of the shared scope used by the download interactors
private const val DOWNLOAD_INTERACTOR_SCOPE = "download_interactor_scope"

/**
 * CoroutineScope(context) adds a Job when the context has none, so the returned scope owns one Job
 * and uses the provider's IO dispatcher for coroutines that don't set their own.
 */
private fun provideDownloadScope(
    dispatcherProvider: CoroutineDispatcherProvider
): CoroutineScope {
    return CoroutineScope(context = dispatcherProvider.io())
}

/**
 * Construction is wrapped here so the qualified scope resolved by the factory above is passed in
 * explicitly as downloadScope.
 */
private fun provideCancelDownloadScopeUseCase(
    scope: CoroutineScope
): CancelDownloadScopeUseCase = CancelDownloadScopeUseCase(
    downloadScope = scope
)
