/*
 * Registers the player screen's three view models with Koin, so Android components can obtain them
 * with their constructor dependencies filled in. Each viewModel block is a factory that Koin runs
 * when that view model is first requested for a ViewModelStoreOwner, and each get() looks up the
 * declared type of its parameter in the same dependency graph. Nothing here is built when the
 * module loads. A type with no definition fails only when a view model that needs it is requested.
 * The definitions in playerAnalytics are added through includes, so loading this module loads them
 * too.
 */
package ru.calvovel.android.playerx.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.calvovel.android.playerx.ui.player.PlayerXControlsViewModel
import ru.calvovel.android.playerx.ui.player.compose.viewmodel.PlayerViewModel
import ru.calvovel.android.playerx.ui.player.miniplayer.MiniPlayerViewModel

/**
 * Named arguments bind each get() to a constructor parameter by name, so their order here does not
 * matter. Renaming a parameter, or adding one without a default value, needs a matching change
 * here or the module stops compiling.
 */
val playerXViewModelsModule = module {

    // The controls view model takes the player's command use cases: seeking, chapter jumps, play
    // and pause, sleep timers, bookmarks, downloads and speed. It also takes the navigators and
    // managers those commands use.
    viewModel {
        PlayerXControlsViewModel(
            subscribeBookPlayerXUseCase = get(),
            coroutineDispatcherProvider = get(),
            seekToUseCase = get(),
            seekBackIncrementUseCase = get(),
            seekForwardIncrementUseCase = get(),
            seekNextChapterUseCase = get(),
            seekPrevChapterUseCase = get(),
            pauseAudioBookUseCase = get(),
            playerNavigator = get(),
            startTimerUntilEndChapterUseCase = get(),
            startTimerUseCase = get(),
            stopTimerUseCase = get(),
            appNavigator = get(),
            bookShelvesManager = get(),
            shareManager = get(),
            saveAudioBookmarkUseCase = get(),
            purchaseDependencyProvider = get(),
            libraryManager = get(),
            playAudioBookUseCase = get(),
            dataPlayerXDataRepository = get(),
            playerAnalytics = get(),
            networkChecker = get(),
            stopAudiobookAndCleanPlayerUseCase = get(),
            updateSettingsForArtScenario = get(),
            setPlaybackSpeedUseCase = get(),
            cancelDownloadUseCase = get(),
            downloadAudioBookByIdScenario = get(),
            setPlayerClickSourceUseCase = get(),
            removeAudioBookmarkUseCase = get(),
            saveAudioSerialBookmarkUseCase = get(),
            removeAudioSerialBookmarkUseCase = get(),
            incrementTimeUseCase = get(),
            resumeAllDownloadsUseCase = get(),
            putArtToArchiveScenario = get(),
        )
    }

    // The main player view model mostly takes subscription use cases for playback state, progress,
    // errors, chapters and titles, plus download, bookmark, network and settings sources. Several
    // types it resolves, such as the book subscription and the dispatcher provider, are also
    // requested by the other two view models.
    viewModel {
        PlayerViewModel(
            subscribeBookPlayerXUseCase = get(),
            coroutineDispatcherProvider = get(),
            sharedPlayerDependencyProvider = get(),
            subscribeTimeInSecUntilEndTimerUseCase = get(),
            bookShelvesManager = get(),
            logger = get(),
            playerXFragmentDependency = get(),
            paymentsUtilsKt = get(),
            resourceProvider = get(),
            accountProvider = get(),
            remoteConfig = get(),
            currencyManager = get(),
            getPlayerXDataUseCase = get(),
            titleProvider = get(),
            subscribeOnChapterChangeInPlayerUseCase = get(),
            snackBarDependencyProvider = get(),
            initPlayerByLastBookScenario = get(),
            subscribeOnPlayingErrorUseCase = get(),
            subscribeOnPlayingStateChangeUseCase = get(),
            subscribeOnProgressChangeUseCase = get(),
            isPlayingUseCase = get(),
            subscribeOnPlaybackParametersUseCase = get(),
            subscribeOnMetadataTitleUseCase = get(),
            subscribeOnAlbumTitleUseCase = get(),
            executeMediaControllerUseCase = get(),
            getPlayerSpeedForArtUseCase = get(),
            setPlaybackSpeedUseCase = get(),
            preferences = get(),
            downloadManager = get(),
            playerAnalytics = get(),
            subscribeOnDownloadFailReasonUseCase = get(),
            getFlowAudioBookmarksUseCase = get(),
            getFlowAudioSerialBookmarksUseCase = get(),
            isBookDownloadingUseCase = get(),
            playerSettingsRepository = get(),
            networkChecker = get(),
            shouldShowOfflineModeScenario = get(),
            networkAvailabilityReceiver = get(),
            readersLoadPerformanceTrack = get(),
            imageManager = get(),
        )
    }

    // The mini player view model uses a smaller set than the full player: playback state, errors,
    // pausing and media controller commands. It also uses the event stream for showing the mini
    // player.
    viewModel {
        MiniPlayerViewModel(
            coroutineDispatcherProvider = get(),
            subscribeOnPlayingStateChangeUseCase = get(),
            miniPlayerAnalytics = get(),
            subscribeBookPlayerXUseCase = get(),
            pauseAudioBookUseCase = get(),
            setPlayStartAfterEscInfoUseCase = get(),
            subscribeOnPlayingErrorUseCase = get(),
            subscribeOnPlaybackParametersUseCase = get(),
            initPlayerByLastBookScenario = get(),
            executeMediaControllerUseCase = get(),
            subscribeShowMiniPlayerEventUseCase = get()
        )
    }

    // includes merges the playerAnalytics module's definitions into the graph whenever this module
    // is loaded, so a caller does not have to list that module on its own.
    includes(playerAnalytics)
}
