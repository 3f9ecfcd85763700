/*
 * Connects a Media3 library session to the app's player. Most callbacks log the caller, create a
 * `SettableFuture`, and launch a block on the IO dispatcher of the injected scope. That block
 * receives the future, a readiness `Job` and the call's arguments, and the future is returned
 * before the block runs. `onConnect` grants the custom session commands, `onPostConnect` installs
 * the two seek buttons and records the first Android Auto connection, and `onMediaButtonEvent`
 * turns previous/next keys into seeks for interface-version-0 controllers.
 */
package ru.calvovel.android.playerx.services.player

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.session.CommandButton
import androidx.media3.session.LibraryResult
import androidx.media3.session.MediaLibraryService
import androidx.media3.session.MediaLibraryService.MediaLibrarySession
import androidx.media3.session.MediaSession
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionCommands
import androidx.media3.session.SessionResult
import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import ru.calvovel.android.audiobookmark.domain.repository.AudioBookmarkRepository
import ru.calvovel.android.audioserialbookmark.domain.usecase.SyncSerialBookmarksUseCase
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.player.shared.data.datasource.PlayBookDatasource
import ru.calvovel.android.player.shared.domain.repository.BookPlayerXRepository
import ru.calvovel.android.player.shared.domain.usecase.GetCurrentReasonToStopPlayerUseCase
import ru.calvovel.android.player.shared.domain.usecase.ReleaseMediaControllerUseCase
import ru.calvovel.android.player.shared.startplayingtracking.data.PlayerStartAnalytics
import ru.calvovel.android.player.shared.startplayingtracking.domain.scenario.StopTrackingTimeScenario
import ru.calvovel.android.playerx.analytics.player.PlayerAnalytics
import ru.calvovel.android.playerx.data.repository.FallbackMediaItemsForAndroidAuto
import ru.calvovel.android.playerx.domain.usecase.CancelDownloadScopeUseCase
import ru.calvovel.android.playerx.domain.usecase.timer.StopTimerUseCase
import ru.calvovel.android.strings.R

/**
 * Most dependencies arrive as `Lazy`, so each one is resolved only on its first `.value` access.
 * The two nullable jobs gate the deferred callbacks: `jobReadyDI` is handed only to
 * `onGetLibraryRoot`, and `jobFullReadyPlayer` to the rest.
 */
@UnstableApi
class CustomMediaLibrarySessionCallback(
    internal val context: Context,
    internal val bookPlayerXRepository: Lazy<BookPlayerXRepository>,
    internal val logger: Logger,
    internal val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val scope: CoroutineScope,
    internal val fallbackMediaItemsForAndroidAuto: Lazy<FallbackMediaItemsForAndroidAuto>,
    private val playerAnalytics: Lazy<PlayerAnalytics>,
    internal val stopTrackingChangeBookScenario: Lazy<StopTrackingTimeScenario>,
    internal val cancelDownloadScopeUseCase: Lazy<CancelDownloadScopeUseCase>,
    internal val releaseMediaControllerUseCase: Lazy<ReleaseMediaControllerUseCase>,
    internal val playerXService: PlayerXService,
    internal val interactorController: InteractorController,
    internal val stopTimerUseCase: Lazy<StopTimerUseCase>,
    internal val getCurrentReasonToStopUseCase: Lazy<GetCurrentReasonToStopPlayerUseCase>,
    internal val playerStartAnalytics: Lazy<PlayerStartAnalytics>,
    internal val audioBookmarkRepository: Lazy<AudioBookmarkRepository>,
    internal val syncSerialBookmarksUseCase: Lazy<SyncSerialBookmarksUseCase>,
    internal val playBookDatasource: Lazy<PlayBookDatasource>,
    private val jobFullReadyPlayer: Job?,
    private val jobReadyDI: Job?,
) : MediaLibrarySession.Callback {
    /**
     * A kotlinx `Mutex` suspends its waiters instead of blocking a thread, and it is not
     * reentrant, so a holder that locks it again would suspend forever.
     */
    internal val customCommandMutex: Mutex = Mutex()

    /**
     * Set to true once the Android Auto connection event has been tracked in `onPostConnect`.
     * Nothing in this class sets it back to false, `onDisconnected` included, so later connections
     * to the same instance skip the event.
     */
    private var sendAutoAnalyticForCurrentConnecting = false
    /**
     * The custom layout shown to controllers, with rewind placed before fast-forward. Both actions
     * also appear in `customSessionCommand`, and `onConnect` grants that list, so a press can
     * reach `onCustomCommand`. The list is built during construction, so `context` must already be
     * able to resolve strings.
     */
    val customSessionButtons: List<CommandButton> = listOf(
        createRewindButton(SessionCommand("ru.calvovel.android.custom.rewind", Bundle.EMPTY)),
        createFastForwardButton(SessionCommand("ru.calvovel.android.custom.fast_forward", Bundle.EMPTY))
    )
    /**
     * Eight custom actions with empty extras, each granted to every controller in `onConnect`.
     * Only rewind and fast-forward have buttons; a controller has to send the other six itself.
     */
    private val customSessionCommand = listOf(
        SessionCommand("ru.calvovel.android.custom.fast_forward", Bundle.EMPTY),
        SessionCommand("ru.calvovel.android.custom.rewind", Bundle.EMPTY),
        SessionCommand("ru.calvovel.android.custom.start_book", Bundle.EMPTY),
        SessionCommand("ru.calvovel.android.custom.init_player", Bundle.EMPTY),
        SessionCommand("ru.calvovel.android.custom.start_chapter", Bundle.EMPTY),
        SessionCommand("ru.calvovel.android.custom.stop_and_clean", Bundle.EMPTY),
        SessionCommand("ru.calvovel.android.custom.seek_next_chapter", Bundle.EMPTY),
        SessionCommand("ru.calvovel.android.custom.seek_prev_chapter", Bundle.EMPTY),
    )

    /**
     * Labelled with the localized "+30s" string. Pressing the button sends the attached
     * `SessionCommand`, which arrives in `onCustomCommand` with that action.
     */
    private fun createFastForwardButton(sessionCommand: SessionCommand): CommandButton =
        CommandButton.Builder(57431)
            .setSessionCommand(sessionCommand)
            .setDisplayName(context.getString(R.string.label_plus30s))
            .build()

    /**
     * Labelled with the localized "-30s" string. It pairs with the rewind action in the same way
     * the fast-forward button pairs with its action.
     */
    private fun createRewindButton(sessionCommand: SessionCommand): CommandButton =
        CommandButton.Builder(1040473)
            .setSessionCommand(sessionCommand)
            .setDisplayName(context.getString(R.string.label_minus30s))
            .build()

    /**
     * Generic form of the pattern the overrides use. It launches the closure on the IO dispatcher
     * and returns the future at once; the default `jobInitWait` is read at call time.
     */
    private fun <T> execute(jobInitWait: Job? = jobFullReadyPlayer, action: suspend () -> T): SettableFuture<T> {
        val future = SettableFuture.create<T>()
        scope.launch(
            coroutineDispatcherProvider.io(),
            block = CustomMediaLibrarySessionCallbackExecuteClosure(jobInitWait, future, action)
        )
        return future
    }

    /**
     * Resolves a requested item against a list. A null request gives null. A blank `mediaId`
     * (empty or whitespace) falls back to `search` on the request's search query and takes the
     * first hit. Any other id must equal an item's `mediaId` exactly. For example, id "" with
     * query "Dune" returns the first item whose title or album fields contain "Dune". The same id
     * with a null query yields null.
     */
    internal fun findMediaItemFromItems(
        mediaItemList: List<MediaItem>,
        mediaItem: MediaItem?
    ): MediaItem? {
        if (mediaItem == null) {
            return null
        }
        return if (mediaItem.mediaId.isBlank()) {
            search(mediaItemList, mediaItem.requestMetadata.searchQuery).firstOrNull()
        } else {
            mediaItemList.find { mediaItem.mediaId == it.mediaId }
        }
    }

    /**
     * True when the controller is either an Android Auto companion or an Automotive controller;
     * either check alone is enough.
     */
    internal fun isAndroidAuto(mediaSession: MediaSession, controller: MediaSession.ControllerInfo): Boolean {
        return mediaSession.isAutoCompanionController(controller) ||
            mediaSession.isAutomotiveController(controller)
    }

    /**
     * Writes two debug lines under the "player_x" tag: the callback name, then the calling
     * package.
     */
    private fun printMethodExecute(name: String, info: MediaSession.ControllerInfo) {
        logger.d("player_x", name)
        logger.d("player_x", "Package: ${info.packageName}")
    }

    /**
     * Filters by a case-sensitive substring match on title, display title, album artist or album
     * title; a null field never matches. A null query returns an empty list. An empty query
     * matches every item that has at least one non-null field among the four, because
     * `contains("")` is true. For example, "Dune" matches a title of "Dune Messiah" but not
     * "dune".
     */
    internal fun search(mediaItems: List<MediaItem>, query: String?): List<MediaItem> {
        query ?: return emptyList()

        return mediaItems.filter { mediaItem ->
            with(mediaItem.mediaMetadata) {
                listOf(title, displayTitle, albumArtist, albumTitle).any { it?.contains(query) == true }
            }
        }
    }

    internal fun stubItem(): MediaItem {
        return MediaItem.Builder()
            .setMediaId(Integer.MIN_VALUE.toString())
            .setUri("file://onPlaybackResumption/stub")
            .build()
    }

    /**
     * The controller is passed to the launched block along with the session and the requested
     * items. Nothing in this method sets the returned future; only the block can complete it.
     */
    override fun onAddMediaItems(
        mediaSession: MediaSession,
        controller: MediaSession.ControllerInfo,
        mediaItems: List<MediaItem>
    ): ListenableFuture<MutableList<MediaItem>> {
        printMethodExecute("onAddMediaItems", controller)
        // Copies the property into a local variable so the closure receives the job as a
        // constructor argument.
        val jobFullReadyPlayer = jobFullReadyPlayer
        val future = SettableFuture.create<MutableList<MediaItem>>()
        scope.launch(
            coroutineDispatcherProvider.io(),
            block = CustomMediaLibrarySessionCallbackOnAddMediaItemsInlinedExecuteDefaultClosure(
                jobFullReadyPlayer, future, this, mediaItems, mediaSession, controller
            )
        )
        return future
    }

    /**
     * Starts from the default connection result, then widens its session commands by all eight
     * custom actions. The player commands stay as they were.
     */
    override fun onConnect(
        session: MediaSession,
        controller: MediaSession.ControllerInfo
    ): MediaSession.ConnectionResult {
        printMethodExecute("onConnect", controller)
        val connectionResult = super.onConnect(session, controller)
        val availableSessionCommands: SessionCommands.Builder =
            connectionResult.availableSessionCommands.buildUpon()

        for (command in customSessionCommand) {
            availableSessionCommands.add(command)
        }
        // If `accept` throws, `runCatching` turns the failure into null. The fallback result is
        // built from the session alone and is not given the command set built above.
        return runCatching {
            MediaSession.ConnectionResult.accept(
                availableSessionCommands.build(),
                connectionResult.availablePlayerCommands
            )
        }.getOrNull() ?: MediaSession.ConnectionResult.AcceptedResultBuilder(session).build()
    }

    /**
     * The block receives the session, the command and its arguments; the controller is only used
     * for logging. Results for custom actions come entirely from the launched block.
     */
    override fun onCustomCommand(
        session: MediaSession,
        controller: MediaSession.ControllerInfo,
        customCommand: SessionCommand,
        args: Bundle
    ): ListenableFuture<SessionResult> {
        printMethodExecute("onCustomCommand: ${customCommand.customAction}", controller)
        val jobFullReadyPlayer = jobFullReadyPlayer
        val future = SettableFuture.create<SessionResult>()
        scope.launch(
            coroutineDispatcherProvider.io(),
            block = CustomMediaLibrarySessionCallbackOnCustomCommandInlinedExecuteDefaultClosure(
                jobFullReadyPlayer, future, this, session, customCommand, args
            )
        )

        return future
    }

    /**
     * Only logs. Per-connection state such as `sendAutoAnalyticForCurrentConnecting` is left
     * unchanged.
     */
    override fun onDisconnected(session: MediaSession, controller: MediaSession.ControllerInfo) {
        printMethodExecute("onDisconnected", controller)
    }

    /**
     * Only `parentId` and `params` are handed to the block; `page` and `pageSize` are not passed
     * on from here.
     */
    override fun onGetChildren(
        session: MediaLibrarySession,
        browser: MediaSession.ControllerInfo,
        parentId: String,
        page: Int,
        pageSize: Int,
        params: MediaLibraryService.LibraryParams?
    ): ListenableFuture<LibraryResult<ImmutableList<MediaItem>>> {
        printMethodExecute("onGetChildren", browser)
        val jobFullReadyPlayer = jobFullReadyPlayer
        val future = SettableFuture.create<LibraryResult<ImmutableList<MediaItem>>>()
        scope.launch(
            coroutineDispatcherProvider.io(),
            block = CustomMediaLibrarySessionCallbackOnGetChildrenInlinedExecuteDefaultClosure(
                jobFullReadyPlayer, future, this, parentId, params
            )
        )

        return future
    }

    /**
     * Forwards only the requested `mediaId`; the browser is used just for logging.
     */
    override fun onGetItem(
        session: MediaLibrarySession,
        browser: MediaSession.ControllerInfo,
        mediaId: String
    ): ListenableFuture<LibraryResult<MediaItem>> {
        printMethodExecute("onGetItem", browser)
        val jobFullReadyPlayer = jobFullReadyPlayer
        val future = SettableFuture.create<LibraryResult<MediaItem>>()
        scope.launch(
            coroutineDispatcherProvider.io(),
            block = CustomMediaLibrarySessionCallbackOnGetItemInlinedExecuteDefaultClosure(
                jobFullReadyPlayer, future, this, mediaId
            )
        )
        return future
    }

    /**
     * Unlike every other deferred callback here, this one hands the block `jobReadyDI` instead of
     * `jobFullReadyPlayer`.
     */
    override fun onGetLibraryRoot(
        session: MediaLibrarySession,
        browser: MediaSession.ControllerInfo,
        params: MediaLibraryService.LibraryParams?
    ): ListenableFuture<LibraryResult<MediaItem>> {
        printMethodExecute("onGetLibraryRoot", browser)
        val jobReadyDI = jobReadyDI
        val future = SettableFuture.create<LibraryResult<MediaItem>>()
        scope.launch(
            coroutineDispatcherProvider.io(),
            block = CustomMediaLibrarySessionCallbackOnGetLibraryRootInlinedExecuteClosure(
                jobReadyDI, future, this, params
            )
        )
        return future
    }

    /**
     * Passes the query and params to the block; `page` and `pageSize` are not forwarded.
     */
    override fun onGetSearchResult(
        session: MediaLibrarySession,
        browser: MediaSession.ControllerInfo,
        query: String,
        page: Int,
        pageSize: Int,
        params: MediaLibraryService.LibraryParams?
    ): ListenableFuture<LibraryResult<ImmutableList<MediaItem>>> {
        printMethodExecute("onGetSearchResult", browser)
        val jobFullReadyPlayer = jobFullReadyPlayer
        val future = SettableFuture.create<LibraryResult<ImmutableList<MediaItem>>>()
        scope.launch(
            coroutineDispatcherProvider.io(),
            block = CustomMediaLibrarySessionCallbackOnGetSearchResultInlinedExecuteDefaultClosure(
                jobFullReadyPlayer, future, this, query, params
            )
        )
        return future
    }

    /**
     * Media3 reports interface version 0 for legacy controllers. For those callers, previous/next
     * keys become seeks instead of the default track skip, and every other key, or an intent
     * without a key event, goes to the default handling.
     */
    override fun onMediaButtonEvent(
        session: MediaSession,
        controllerInfo: MediaSession.ControllerInfo,
        intent: Intent
    ): Boolean {
        // `getParcelableExtra` without a class argument is deprecated on newer Android releases,
        // hence the suppression.
        @Suppress("DEPRECATION")
        val keyEvent = intent.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT)
        val keyCode = keyEvent?.keyCode
        return if (controllerInfo.interfaceVersion == 0) {
            when (keyCode) {
                KeyEvent.KEYCODE_MEDIA_PREVIOUS -> {
                    // Seeks only on `ACTION_DOWN`, but returns true for `ACTION_UP` as well. The
                    // release is consumed too, so the default handler never skips a track.
                    if (keyEvent?.action == KeyEvent.ACTION_DOWN) {
                        session.player.seekBack()
                    }
                    true
                }

                KeyEvent.KEYCODE_MEDIA_NEXT -> {
                    if (keyEvent?.action == KeyEvent.ACTION_DOWN) {
                        session.player.seekForward()
                    }
                    true
                }

                else -> {
                    super.onMediaButtonEvent(session, controllerInfo, intent)
                }
            }
        } else {
            super.onMediaButtonEvent(session, controllerInfo, intent)
        }
    }

    /**
     * `isForPlayback` is forwarded to the block, so the block can tell a resumption that starts
     * playback from one that only asks for the item list.
     */
    override fun onPlaybackResumption(
        mediaSession: MediaSession,
        controller: MediaSession.ControllerInfo,
        isForPlayback: Boolean
    ): ListenableFuture<MediaSession.MediaItemsWithStartPosition> {
        printMethodExecute("onPlaybackResumption", controller)
        val jobFullReadyPlayer = jobFullReadyPlayer
        val future = SettableFuture.create<MediaSession.MediaItemsWithStartPosition>()
        scope.launch(
            coroutineDispatcherProvider.io(),
            block = CustomMediaLibrarySessionCallbackOnPlaybackResumptionInlinedExecuteDefaultClosure(
                jobFullReadyPlayer, future, isForPlayback, this
            )
        )
        return future
    }

    /**
     * Installs the custom layout for this controller only. The following coroutine runs on the
     * scope's own dispatcher, not the IO dispatcher, and waits for the player to be fully ready
     * before tracking analytics.
     */
    override fun onPostConnect(
        session: MediaSession,
        controller: MediaSession.ControllerInfo
    ) {
        printMethodExecute("onPostConnect", controller)
        // `customSessionButtons` always holds two buttons, so this check passes on every call.
        if (customSessionButtons.isNotEmpty()) {
            session.setCustomLayout(controller, customSessionButtons)
        }
        logger.d("session.setCustomLayout")
        scope.launch {
            jobFullReadyPlayer?.join()
            // The flag makes only the first Android Auto connection tracked by this instance
            // record the event. Other controllers never change the flag.
            if (isAndroidAuto(session, controller) && !sendAutoAnalyticForCurrentConnecting) {
                playerAnalytics.value.trackAndroidAutoConnected()
                sendAutoAnalyticForCurrentConnecting = true
            }
        }
    }

    /**
     * Passes the session and browser to the block along with the query and params.
     */
    override fun onSearch(
        session: MediaLibrarySession,
        browser: MediaSession.ControllerInfo,
        query: String,
        params: MediaLibraryService.LibraryParams?
    ): ListenableFuture<LibraryResult<Void>> {
        printMethodExecute("onSearch", browser)
        val jobFullReadyPlayer = jobFullReadyPlayer
        val future = SettableFuture.create<LibraryResult<Void>>()
        scope.launch(
            coroutineDispatcherProvider.io(),
            block = CustomMediaLibrarySessionCallbackOnSearchInlinedExecuteDefaultClosure(
                jobFullReadyPlayer, future, query, this, session, browser, params
            )
        )
        return future
    }

    /**
     * Passes the start index and start position unchanged to the block, which owns the resulting
     * `MediaItemsWithStartPosition`.
     */
    override fun onSetMediaItems(
        mediaSession: MediaSession,
        controller: MediaSession.ControllerInfo,
        mediaItems: List<MediaItem>,
        startIndex: Int,
        startPositionMs: Long
    ): ListenableFuture<MediaSession.MediaItemsWithStartPosition> {
        printMethodExecute("onSetMediaItems", controller)
        val jobFullReadyPlayer = jobFullReadyPlayer
        val future = SettableFuture.create<MediaSession.MediaItemsWithStartPosition>()
        scope.launch(
            coroutineDispatcherProvider.io(),
            block = CustomMediaLibrarySessionCallbackOnSetMediaItemsInlinedExecuteDefaultClosure(
                jobFullReadyPlayer,
                future,
                this,
                mediaItems,
                startIndex,
                startPositionMs,
                mediaSession
            )
        )
        return future
    }
}
