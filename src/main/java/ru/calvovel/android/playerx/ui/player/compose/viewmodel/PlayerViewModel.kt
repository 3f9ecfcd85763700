/*
 * Drives the audio player screen: it keeps one UiState up to date from many player, download,
 * bookmark, settings and network flows, and turns user actions into state changes and analytics
 * events. The init block starts every subscription, and each one runs in its own coroutine that
 * feeds a collector, combiner or handler object; those objects receive this view model and reach
 * the internal members. The current BookPlayerX object, read fresh from
 * subscribeBookPlayerXUseCase on each call, is the shared source for the book id, bookmarks,
 * shelves and analytics. Listeners registered in init are removed again in onCleared.
 */
package ru.calvovel.android.playerx.ui.player.compose.viewmodel

import ru.calvovel.android.playerx.ui.player.compose.viewmodel.loadCoverImage as loadCoverImageBlock
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlaybackException
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import ru.calvovel.android.audiobookmark.domain.usecase.GetFlowAudioBookmarksUseCase
import ru.calvovel.android.audioserialbookmark.domain.usecase.GetFlowAudioSerialBookmarksUseCase
import ru.calvovel.android.commons.di.SnackbarDependencyProvider
import ru.calvovel.android.commons.di.network.NetworkChecker
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.commons.receivers.NetworkAvailabilityReceiver
import ru.calvovel.android.commons.utils.PaymentsUtilsKt
import ru.calvovel.android.core.di.account.AccountProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.BookShelf
import ru.calvovel.android.core.models.book.domain.ArtCover
import ru.calvovel.android.core.mvvm.BaseViewModel
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.currency.LTCurrencyManager
import ru.calvovel.android.downloader.book.LTBookDownloadManager
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.performance.domain.models.ReadersPerformanceTracingKeys
import ru.calvovel.android.performance.interaction.tracker.ReadersLoadPerformanceTrack
import ru.calvovel.android.player.shared.SharedPlayerDependencyProvider
import ru.calvovel.android.player.shared.data.ChapterTitleProvider
import ru.calvovel.android.player.shared.domain.models.BookPlayerX
import ru.calvovel.android.player.shared.domain.models.ContentPosition
import ru.calvovel.android.player.shared.domain.scenario.InitPlayerByLastBookScenario
import ru.calvovel.android.player.shared.domain.usecase.ExecuteMediaControllerUseCase
import ru.calvovel.android.player.shared.domain.usecase.GetPlayerXDataUseCase
import ru.calvovel.android.player.shared.domain.usecase.IsPlayingUseCase
import ru.calvovel.android.player.shared.domain.usecase.SetPlaybackSpeedUseCase
import ru.calvovel.android.player.shared.domain.usecase.SubscribeOnAlbumTitleUseCase
import ru.calvovel.android.player.shared.domain.usecase.SubscribeOnChapterChangeInPlayerUseCase
import ru.calvovel.android.player.shared.domain.usecase.SubscribeOnMetadataTitleUseCase
import ru.calvovel.android.player.shared.domain.usecase.SubscribeOnPlaybackParametersUseCase
import ru.calvovel.android.player.shared.domain.usecase.SubscribeOnPlayingErrorUseCase
import ru.calvovel.android.player.shared.domain.usecase.SubscribeOnPlayingStateChangeUseCase
import ru.calvovel.android.player.shared.domain.usecase.SubscribeOnProgressChangeUseCase
import ru.calvovel.android.playersettings.PlayerSettingsRepository
import ru.calvovel.android.playerspeed.usecase.GetPlayerSpeedForArtUseCase
import ru.calvovel.android.playerx.analytics.player.PlayerAnalytics
import ru.calvovel.android.playerx.domain.usecase.SubscribeBookPlayerXUseCase
import ru.calvovel.android.playerx.domain.usecase.timer.SubscribeTimeInSecUntilEndTimerUseCase
import ru.calvovel.android.playerx.downloader.domain.usecase.IsBookDownloadingUseCase
import ru.calvovel.android.playerx.downloader.domain.usecase.SubscribeOnDownloadFailReasonUseCase
import ru.calvovel.android.playerx.downloader.extensions.isExceptionForDeleteChapter
import ru.calvovel.android.playerx.interaction.dependency.PlayerXFragmentDependency
import ru.calvovel.android.playerx.ui.player.compose.InternalPlayerScreen
import ru.calvovel.android.remoteconfig.RemoteConfig
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.shared.offlinemode.domain.ShouldShowOfflineModeScenario
import ru.calvovel.android.shelves.BookShelvesManager
import ru.calvovel.android.strings.R as StringR

/**
 * Most dependencies are internal rather than private so that the collector, closure and extension
 * code in this package, which is handed this view model, can reach them.
 */
@UnstableApi
class PlayerViewModel(
    private val subscribeBookPlayerXUseCase: SubscribeBookPlayerXUseCase,
    internal val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    internal val sharedPlayerDependencyProvider: SharedPlayerDependencyProvider,
    private val subscribeTimeInSecUntilEndTimerUseCase: SubscribeTimeInSecUntilEndTimerUseCase,
    internal val bookShelvesManager: BookShelvesManager,
    internal val logger: Logger,
    internal val playerXFragmentDependency: PlayerXFragmentDependency,
    internal val paymentsUtilsKt: PaymentsUtilsKt,
    internal val resourceProvider: ResourceProvider,
    internal val accountProvider: AccountProvider,
    internal val remoteConfig: RemoteConfig,
    internal val currencyManager: LTCurrencyManager,
    internal val getPlayerXDataUseCase: GetPlayerXDataUseCase,
    internal val titleProvider: ChapterTitleProvider,
    private val subscribeOnChapterChangeInPlayerUseCase: SubscribeOnChapterChangeInPlayerUseCase,
    internal val snackBarDependencyProvider: SnackbarDependencyProvider,
    private val initPlayerByLastBookScenario: InitPlayerByLastBookScenario,
    private val subscribeOnPlayingErrorUseCase: SubscribeOnPlayingErrorUseCase,
    private val subscribeOnPlayingStateChangeUseCase: SubscribeOnPlayingStateChangeUseCase,
    private val subscribeOnProgressChangeUseCase: SubscribeOnProgressChangeUseCase,
    internal val isPlayingUseCase: IsPlayingUseCase,
    private val subscribeOnPlaybackParametersUseCase: SubscribeOnPlaybackParametersUseCase,
    private val subscribeOnMetadataTitleUseCase: SubscribeOnMetadataTitleUseCase,
    private val subscribeOnAlbumTitleUseCase: SubscribeOnAlbumTitleUseCase,
    internal val executeMediaControllerUseCase: ExecuteMediaControllerUseCase,
    internal val getPlayerSpeedForArtUseCase: GetPlayerSpeedForArtUseCase,
    internal val setPlaybackSpeedUseCase: SetPlaybackSpeedUseCase,
    private val preferences: LTPreferences,
    private val downloadManager: LTBookDownloadManager,
    private val playerAnalytics: PlayerAnalytics,
    private val subscribeOnDownloadFailReasonUseCase: SubscribeOnDownloadFailReasonUseCase,
    private val getFlowAudioBookmarksUseCase: GetFlowAudioBookmarksUseCase,
    private val getFlowAudioSerialBookmarksUseCase: GetFlowAudioSerialBookmarksUseCase,
    internal val isBookDownloadingUseCase: IsBookDownloadingUseCase,
    internal val playerSettingsRepository: PlayerSettingsRepository,
    private val networkChecker: NetworkChecker,
    private val shouldShowOfflineModeScenario: ShouldShowOfflineModeScenario,
    private val networkAvailabilityReceiver: NetworkAvailabilityReceiver,
    private val readersLoadPerformanceTrack: ReadersLoadPerformanceTrack,
    internal val imageManager: ImageManager,
) : BaseViewModel<UiState>() {

    // Holds the coroutine collecting bookmarks for the chapter last passed to
    // subscribeOnBookmarks; it is replaced on each call and cancelled in onCleared.
    private var bookmarkUpdateJob: Job? = null

    // Both wrappers are created once and kept in fields so the same instances can be unregistered
    // in onCleared.
    private val bookEventsListener = PlayerViewModelBookEventsListenerClosure(this)
    private val bookDownloadManagerDelegate = PlayerViewModelBookDownloadManagerDelegateClosure(this)

    // Forwards connectivity changes into UiState; registered in init and removed in onCleared.
    private val networkStateReceiver =
        object : NetworkAvailabilityReceiver.NetworkStateReceiverListener {
            override fun onNetworkAvailable() {
                launch { this@PlayerViewModel.setNetworkAvailableState() }
            }

            override fun onNetworkUnavailable() {
                // Losing the network only switches to the offline state when the scenario allows
                // it for the current connection; otherwise the state stays unchanged.
                if (shouldShowOfflineModeScenario(networkChecker)) {
                    launch {
                        this@PlayerViewModel.setNetworkUnavailableState()
                    }
                }
            }
        }

    // Listeners and subscriptions start as soon as the view model is built, so the screen receives
    // player data without any call from the UI.
    init {
        initPlayerLastBook()
        initializePlayerSubscriptions()
        bookShelvesManager.addBookEventsListener(bookEventsListener)
        initValueForTimeLeftWidget()
        downloadManager.addDelegate(bookDownloadManagerDelegate)
        launch { playerSettingsRepository.loadPlayerSettings() }
        networkAvailabilityReceiver.addListener(networkStateReceiver)
    }

    // Does nothing when no player object is loaded yet, so callers such as trackPlayerEvent
    // silently skip their work in that case.
    private fun executeWithPlayerObject(action: BookPlayerX.() -> Unit) {
        getCurrentPlayerXObject().value?.action()
    }

    // Null when no player object is loaded or its book has no hubId; invokeIfTheSameBookId
    // compares against this value.
    internal val bookId: Long?
        get() = getCurrentPlayerXObject().value?.book?.hubId

    // Calls the use case on every access; its result is both read through value for the current
    // object and collected as a flow by the subscriptions.
    private fun getCurrentPlayerXObject() = subscribeBookPlayerXUseCase()

    // Maps a playback error to a user-facing string resource. The cause check comes first, so a
    // renderer error whose cause is a deleted-chapter exception still yields the corrupted-file
    // message.
    internal fun getErrorResByException(exception: ExoPlaybackException): Int {
        return if (exception.cause?.isExceptionForDeleteChapter() == true) {
            StringR.string.corrupted_audio_file_error
        } else {
            when (exception.type) {
                // Source and remote errors share one message; any other type, including unexpected
                // ones, falls to the generic message.
                ExoPlaybackException.TYPE_SOURCE -> StringR.string.player_source_error_message
                ExoPlaybackException.TYPE_REMOTE ->
                    StringR.string.player_source_error_message

                ExoPlaybackException.TYPE_RENDERER ->
                    StringR.string.player_renderer_error_message

                else -> StringR.string.player_unexpected_error_message
            }
        }
    }

    // Returns an empty list when there is no loaded book or hubId, so callers never get null.
    internal suspend fun getShelvesOfBook(): List<BookShelf> {
        return getCurrentPlayerXObject().value?.book?.hubId?.let {
            withContext(coroutineDispatcherProvider.io()) {
                bookShelvesManager.getShelvesForBookExceptNotInList(it)
            }
        }.orEmpty()
    }

    // Exits without launching anything when no book is loaded. The state keeps its menuConfig as
    // null if it is null, since the copy is made through a safe call.
    internal fun handleShelvesUpdate() {
        val bookId = getCurrentPlayerXObject().value?.book?.hubId ?: return
        launch(coroutineDispatcherProvider.io()) {
            val isArchive = bookShelvesManager.isArchiveBook(bookId)
            val shelves = getShelvesOfBook()
            // The copy call passes isArchive and shelves by position, so they fill the first two
            // parameters of the menu config's copy; reordering that class's properties would
            // change which fields receive them.
            setState(
                currentStateValue.copy(
                    menuConfig = currentStateValue.menuConfig?.copy(isArchive, shelves)
                )
            )
        }
    }

    private fun initPlayerLastBook() {
        launch { initPlayerByLastBookScenario() }
    }

    // Reads the same preference key that updateValueForTimeLeftWidget writes, defaulting to false
    // (time rather than percent) when it was never stored.
    private fun initValueForTimeLeftWidget() {
        launch {
            val isPercent =
                preferences.getBoolean("PLAYER_TIME_LEFT_WIDGET_IS_PERCENT", false)
            setState(currentStateValue.copy(isTimeLeftWidgetAsPercent = isPercent))
        }
    }

    // Each call launches an independent coroutine, so a subscription that fails or waits does not
    // stop the others from starting.
    private fun initializePlayerSubscriptions() {
        subscribeIsPlaying()
        subscribePlaybackParameters()
        subscribePlayerException()
        subscribeContentPosition()
        subscribeChapterTitle()
        subscribeOnLastChapter()
        subscribeOnTimeInSecUntilTimerEnd()
        subscribeOnDownloadedBookState()
        subscribeOnPlayerXObject()
        subscribeOnBookInPlayer()
        subscribeOnDownloadFailReasonUseCase()
        subscribeOnPlayerSettings()
    }

    // Skips the action when no book is loaded or the ids differ, so events for other books do not
    // touch this screen's state.
    internal fun invokeIfTheSameBookId(bookId: Long, action: () -> Unit) {
        if (bookId == this.bookId) {
            action()
        }
    }

    // Runs the same-package extension, imported under another name to avoid a clash with this
    // member, on the IO dispatcher.
    internal fun loadCoverImage(hqCover: ArtCover?, additionalCover: ArtCover?) {
        launch(coroutineDispatcherProvider.io()) {
            this@PlayerViewModel.loadCoverImageBlock(hqCover, additionalCover)
        }
    }

    // combine emits only after all three flows have produced a value, then on any change.
    // distinctUntilChanged drops repeated combined titles, and collectLatest cancels unfinished
    // handling of an older title when a newer one arrives.
    private fun subscribeChapterTitle() {
        launch {
            combine(
                subscribeOnMetadataTitleUseCase(),
                subscribeOnChapterChangeInPlayerUseCase(),
                subscribeOnAlbumTitleUseCase(),
                ChapterTitleCombiner(this@PlayerViewModel),
            ).distinctUntilChanged()
                .collectLatest(ChapterTitleCollector(this@PlayerViewModel))
        }
    }

    // Pairs each progress update with the latest chapter; there is no distinct filter, so every
    // progress tick reaches the collector.
    private fun subscribeContentPosition() {
        launch {
            combine(
                subscribeOnProgressChangeUseCase(),
                subscribeOnChapterChangeInPlayerUseCase(),
                ContentPositionCombiner(),
            ).collectLatest(ContentPositionCollector(this@PlayerViewModel))
        }
    }

    private fun subscribeIsPlaying() {
        launch {
            subscribeOnPlayingStateChangeUseCase().collect(PlayPauseStateCollector(this@PlayerViewModel))
        }
    }

    // distinctUntilChanged runs before filterNotNull, so a null gap lets a book repeat: the books
    // A, null, A reach the collector as A, A.
    private fun subscribeOnBookInPlayer() {
        launch(coroutineDispatcherProvider.io()) {
            subscribeBookPlayerXUseCase()
                .map { it?.book }
                .distinctUntilChanged()
                .filterNotNull()
                .collect(BookInPlayerCollector(this@PlayerViewModel))
        }
    }

    // Restarts bookmark collection for the given chapter. Any earlier job is cancelled first, so
    // if no book is loaded the method leaves no bookmark collection running at all.
    internal fun subscribeOnBookmarks(currentChapter: ContentPosition) {

        logger.d("player_x", "subscribeOnBookmarks")

        bookmarkUpdateJob?.apply {
            if (isActive) {
                cancel()
            }
        }
        val playerXObject = getCurrentPlayerXObject().value
        val bookId = playerXObject?.book?.hubId

        if (playerXObject == null || bookId == null) {
            logger.d("player_x", "Book id is null")
            return
        }

        bookmarkUpdateJob = launch(coroutineDispatcherProvider.io()) {
            logger.d("player_x", "Start collect")

            // Ordinary books query bookmarks by chapter index; the use case may return null, in
            // which case nothing is collected and the job just ends.
            if (!playerXObject.book.isAudioSerial) {
                getFlowAudioBookmarksUseCase(bookId, currentChapter.index)
                    ?.collect(AudioBookmarksCollector(this@PlayerViewModel))
            } else {
                // Audio serials collect all bookmarks of the book, and the chapter id goes to the
                // collector together with them.
                val chapterId = currentChapter.chapterId
                getFlowAudioSerialBookmarksUseCase(bookId)
                    .collect(
                        ChapterBookmarksCollector(
                            this@PlayerViewModel,
                            chapterId
                        )
                    )
            }
        }
    }

    // The collector also receives the launching coroutine's scope, so it can start work tied to
    // this subscription.
    private fun subscribeOnDownloadFailReasonUseCase() {
        launch(coroutineDispatcherProvider.io()) {
            subscribeOnDownloadFailReasonUseCase.invoke().collect(
                DownloadFailReasonCollector(this@PlayerViewModel, this@launch)
            )
        }
    }

    // Unlike subscribeOnBookInPlayer, nulls are dropped before the distinct check, so A, null, A
    // arrives once as A; the collector receives pairs of isDownloaded and hubId.
    private fun subscribeOnDownloadedBookState() {
        launch(coroutineDispatcherProvider.io()) {
            subscribeBookPlayerXUseCase()
                .filterNotNull()
                .map { it.book }
                .distinctUntilChanged()
                .map { it.isDownloaded to it.hubId }
                .collect(DownloadedBookStateCollector(this@PlayerViewModel))
        }
    }

    // One handler instance serves every chapter change; collectLatest cancels its unfinished run
    // on the previous chapter when a new one arrives.
    private fun subscribeOnLastChapter() {
        launch(coroutineDispatcherProvider.io()) {
            val lastChapterHandler = SubscribeOnLastChapterHandler(this@PlayerViewModel)
            subscribeOnChapterChangeInPlayerUseCase().collectLatest { lastChapterHandler(it) }
        }
    }

    private fun subscribeOnPlayerSettings() {
        launch(coroutineDispatcherProvider.io()) {
            playerSettingsRepository.playerSettings
                .collect(PlayerSettingsCollector(this@PlayerViewModel))
        }
    }

    // Runs on the UI dispatcher and forwards each player object, null included, to the
    // one-argument overload; collectLatest cancels handling of the previous object when a new one
    // arrives.
    private fun subscribeOnPlayerXObject() {
        launch(coroutineDispatcherProvider.ui()) {
            subscribeBookPlayerXUseCase()
                .collectLatest { subscribeOnPlayerXObject(it) }
        }
    }

    // collectLatest passes each remaining-time value to the one-argument overload, cancelling any
    // unfinished handling of the previous value.
    private fun subscribeOnTimeInSecUntilTimerEnd() {
        launch(coroutineDispatcherProvider.io()) {
            subscribeTimeInSecUntilEndTimerUseCase()
                .collectLatest { subscribeOnTimeInSecUntilTimerEnd(it) }
        }
    }

    // Repeated equal playback parameters are dropped, so the collector sees only real changes such
    // as a speed switch.
    private fun subscribePlaybackParameters() {
        launch {
            subscribeOnPlaybackParametersUseCase().distinctUntilChanged()
                .collect(SubscribePlaybackParametersCollector(this@PlayerViewModel))
        }
    }

    // Null values, meaning no current error, are filtered out, so only actual exceptions reach the
    // collector.
    private fun subscribePlayerException() {
        launch {
            subscribeOnPlayingErrorUseCase().filterNotNull()
                .collect(SubscribePlayerExceptionCollector(this@PlayerViewModel))
        }
    }

    // The timer click source is "icon" when opened from the icon and "cover" otherwise.
    private fun trackPlayerTimerClick(isFromIcon: Boolean) {
        trackPlayerEvent(
            event = "player_click_timer",
            additionalParams = mapOf(
                "timer_click_source" to
                        if (isFromIcon) "icon" else "cover"
            )
        )
    }

    // Analytics are sent right away, before the state change runs in its coroutine. Closing a
    // panel with None records no event.
    fun updateLayoutHostResolverVisibility(
        playerScreen: InternalPlayerScreen,
        isFromIcon: Boolean = false,
    ) {
        when (playerScreen) {
            InternalPlayerScreen.None -> Unit
            InternalPlayerScreen.SleepTimer -> trackPlayerTimerClick(isFromIcon)
            InternalPlayerScreen.SpeedSaver -> trackPlayerEvent("player_click_speed")
        }
        launch {
            setState(
                currentStateValue.copy(
                    internalPlayerScreenVisible = playerScreen
                )
            )
        }
    }

    // Resets to a fresh default state, the same value createInitialState returns.
    fun clearUiState() {
        launch {
            setState(UiState())
        }
    }

    // Only clears the offline flag; a later network loss reported by the receiver can set offline
    // mode again.
    fun closeOfflineModeView() {
        launch {
            setState(currentStateValue.copy(isOfflineMode = false))
        }
    }

    // Undoes each registration made in init and stops the bookmark collection, so the shared
    // managers do not keep references to this view model.
    public override fun onCleared() {
        super.onCleared()
        bookShelvesManager.removeBookEventsListener(bookEventsListener)
        downloadManager.removeDelegate(bookDownloadManagerDelegate)
        networkAvailabilityReceiver.removeListener(networkStateReceiver)
        bookmarkUpdateJob?.cancel()
    }

    override fun createInitialState(): UiState = UiState()

    // Ends the screen-load trace under the player screen key.
    fun stopScreenLoadTrack() {
        readersLoadPerformanceTrack.stopScreenLoadTrack(ReadersPerformanceTracingKeys.PLAYER_SCREEN_LOAD)
    }

    // The speed goes as its Float string, for example 1.5f becomes "1.5". "speed" is also listed
    // in excludeParamsFromDefault, which is passed to analytics together with the explicit value.
    fun trackChangePlayerSpeed(isFromButton: Boolean, speed: Float) {
        trackPlayerEvent(
            "player_speed_set",
            additionalParams = mapOf(
                "speed_set_source" to
                        if (isFromButton) "button" else "scroll",
                "speed" to speed.toString(),
            ),
            excludeParamsFromDefault = setOf("speed")
        )
    }

    // Skipped entirely when no player object is loaded. Speed falls back to 1.0f until playback
    // parameters have been received, and the current content position is sent as it is, even if
    // still empty.
    fun trackPlayerEvent(
        event: String,
        additionalParams: Map<String, String> = emptyMap(),
        excludeParamsFromDefault: Set<String> = emptySet(),
    ) {
        executeWithPlayerObject {
            playerAnalytics.trackPlayerEvent(
                event,
                this,
                currentStateValue.playerPlaybackParameters?.speed ?: 1.0f,
                currentStateValue.contentPosition,
                additionalParams,
                excludeParamsFromDefault,
            )
        }
    }

    // Opening driver mode sends "player_click_car" and closing it sends "player_end_car"; the flag
    // then changes in a coroutine.
    fun updateDriverModeVisibility(isVisible: Boolean) {
        trackPlayerEvent(if (isVisible) "player_click_car" else "player_end_car")
        launch {
            setState(currentStateValue.copy(isDriverModeVisible = isVisible))
        }
    }

    // Only opening the menu is tracked; closing it just updates state.
    fun updatePlayerMenuIsVisible(isVisible: Boolean) {
        if (isVisible) {
            trackPlayerEvent(event = "player_click_additional_menu")
        }
        launch {
            setState(currentStateValue.copy(isPlayerMenuVisible = isVisible))
        }
    }

    // Tracking happens only when the dialog is shown, with "set" or "delete" from isAdded; both
    // flags are written even when hiding.
    fun updateShouldShowBookmarkDialog(shouldShow: Boolean, isAdded: Boolean) {
        if (shouldShow) {
            trackPlayerEvent(
                event = "player_click_bookmark_new",
                additionalParams = mapOf(
                    "bookmark_status" to
                            (if (isAdded) "set" else "delete")
                ),
                excludeParamsFromDefault = setOf("is_preview")
            )
        }
        launch {
            setState(
                currentStateValue.copy(
                    shouldShowBookmarkDialog = shouldShow,
                    isBookmarkAddedWithDialog = isAdded
                )
            )
        }
    }

    // The preference is written right away, while the state update runs in a coroutine, so the
    // preference can be saved before the UI reflects it; initValueForTimeLeftWidget reads it on
    // the next start.
    fun updateValueForTimeLeftWidget(isPercent: Boolean) {
        trackPlayerEvent("player_click_time_widget_change")
        launch {
            setState(
                currentStateValue.copy(
                    isTimeLeftWidgetAsPercent = isPercent
                )
            )
        }
        preferences.putBoolean("PLAYER_TIME_LEFT_WIDGET_IS_PERCENT", isPercent)
    }
}
