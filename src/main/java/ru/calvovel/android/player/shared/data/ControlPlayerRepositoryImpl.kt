/*
 * Drives a Media3 player service from the app side through one shared MediaController. Most
 * actions pass through executeMediaPlayerAction, which gets or lazily builds the controller on the
 * io dispatcher and then runs the controller call on the ui dispatcher. A controller exists only
 * while preferences hold a book id of zero or more; otherwise any existing one is released and the
 * action returns null without running. Creation is serialized by a mutex, waits for the player
 * service to initialize, builds the controller asynchronously from the service's session token and
 * publishes it in mediaControllerFlow. Book and chapter operations go to the service as custom
 * session commands with argument bundles, while basic transport calls go straight to the
 * controller.
 */
package ru.calvovel.android.player.shared.data

import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import androidx.concurrent.futures.await
import androidx.core.os.bundleOf
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.session.MediaController
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionResult
import androidx.media3.session.SessionToken
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.preferences.BaseLTPreferences
import ru.calvovel.android.feedback.domain.models.IxreNiaCampaign
import ru.calvovel.android.feedback.domain.usecase.StartCampaignUseCase
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.player.shared.SharedPlayerDependencyProvider
import ru.calvovel.android.player.shared.domain.repository.BookPlayerXRepository
import ru.calvovel.android.player.shared.domain.repository.ControlPlayerRepository
import ru.calvovel.android.player.shared.domain.repository.PlayerStarterRepository
import ru.calvovel.android.player.shared.startplayingtracking.startfailtracker.models.ReasonToStop
import ru.calvovel.android.proxy.domain.GetProxyStateFlowUseCase
import ru.calvovel.android.proxy.domain.ProxyDialogType
import ru.calvovel.android.proxy.domain.ProxyStateDomain

@UnstableApi
internal class ControlPlayerRepositoryImpl(
    private val context: Context,
    private val sharedPlayerDependencyProvider: SharedPlayerDependencyProvider,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val bookPlayerXRepository: BookPlayerXRepository,
    private val logger: Logger,
    private val startCampaignUseCase: StartCampaignUseCase,
    private val preferences: BaseLTPreferences,
    private val playerStarterRepository: PlayerStarterRepository,
    private val firebaseCrashlytics: FirebaseCrashlytics,
    private val getProxyStateFlowUseCase: GetProxyStateFlowUseCase
) : ControlPlayerRepository {

    /**
     * Cached controller: null until getMediaController builds one and again after
     * releaseMediaController, so the next action builds a fresh one.
     */
    override val mediaControllerFlow: MutableStateFlow<MediaController?> = MutableStateFlow(null)

    /**
     * Set by stopAndClean before its command is sent and cleared at the start of play, so
     * observers see why playback last stopped.
     */
    override val reasonToStopFlow = MutableStateFlow<ReasonToStop?>(null)

    /**
     * Serializes controller creation, so concurrent callers cannot build two controllers; a
     * waiting caller then finds the cached value and returns it.
     */
    private val mutexInitMediaController = Mutex()

    /**
     * Never builds a controller; returns whatever is cached, which may be null.
     */
    override fun getNullableMediaController(): MediaController? {
        return mediaControllerFlow.value
    }

    override suspend fun initAndGetMediaController(): MediaController? {
        return getMediaController()
    }

    /**
     * The book lookup runs on the io dispatcher; when there is no current book, no controller is
     * requested and no init_player command is sent.
     */
    override suspend fun initPlayerLastBook() {
        withContext(coroutineDispatcherProvider.io()) {
            bookPlayerXRepository.getCurrentBookForPlayer()
        } ?: return
        executeMediaPlayerAction { controller ->
            initPlayerLastBookCommand(controller = controller)
        }
    }

    /**
     * Falls back to normal speed 1.0 whenever no controller can be obtained, for example when no
     * book is stored in the player.
     */
    override suspend fun getPlaybackSpeed(): Float {
        return executeMediaPlayerAction { controller -> readPlaybackSpeed(controller) } ?: 1.0f
    }

    /**
     * The controller is released and the service stopped only when the controller advertises
     * COMMAND_RELEASE, but the cache is cleared in every case. getMediaController also calls this,
     * on the ui dispatcher, when no book is stored.
     */
    override fun releaseMediaController() {
        if (mediaControllerFlow.value?.availableCommands?.contains(Player.COMMAND_RELEASE) == true) {
            logger.d("player_x", "available release")
            mediaControllerFlow.value?.release()
            playerStarterRepository.stopService()
        }
        mediaControllerFlow.value = null
    }

    override suspend fun pause() {
        executeMediaPlayerAction(::pauseController)
    }

    /**
     * The stop reason is cleared before the controller is requested, so it is reset even if
     * nothing plays.
     */
    override suspend fun play(bookId: Long?, forFragment: Boolean) {
        reasonToStopFlow.value = null
        executeMediaPlayerAction { controller ->
            val proxyState = getProxyStateFlowUseCase.invoke().value
            // While a proxy is active with the FULL dialog type, the action ends here and nothing
            // is sent to the player.
            if (proxyState is ProxyStateDomain.ProxyIsActive && proxyState.proxyDialogType == ProxyDialogType.FULL) {
                return@executeMediaPlayerAction
            }
            // A null bookId resumes the current item; a given id asks the service to start that
            // book.
            if (bookId == null) {
                controller.play()
            } else {
                startPlayingBookCommand(
                    bookId = bookId,
                    forFragment = forFragment,
                    controller = controller
                )
            }
        }
    }

    /**
     * Addresses the chapter by its position, while playChapterById addresses it by id; both send
     * the same start_chapter command.
     */
    override suspend fun playChapter(
        bookId: Long,
        chapterIndex: Int,
        startAtInSec: Long
    ) {
        executeMediaPlayerAction { controller ->
            sendPlayChapterCommand(
                bookId = bookId,
                chapterIndex = chapterIndex,
                startAtInSec = startAtInSec,
                controller = controller
            )
        }
    }

    override suspend fun playChapterById(
        bookId: Long,
        chapterId: Long,
        startAtInSec: Long
    ) {
        executeMediaPlayerAction { controller ->
            startChapterById(
                bookId = bookId,
                chapterId = chapterId,
                startAtInSec = startAtInSec,
                controller = controller
            )
        }
    }

    override suspend fun seekBackIncrement() {
        executeMediaPlayerAction(::seekBackController)
    }

    override suspend fun seekForwardIncrement() {
        executeMediaPlayerAction(::seekForwardController)
    }

    override suspend fun seekNextChapter() {
        executeMediaPlayerAction(::seekNextChapterCommand)
    }

    override suspend fun seekPrevChapter() {
        executeMediaPlayerAction(::seekPrevChapterCommand)
    }

    override suspend fun seekTo(position: Long) {
        executeMediaPlayerAction { controller ->
            controller.seekTo(position)
        }
    }

    override suspend fun setPlaybackSpeed(speed: Float) {
        executeMediaPlayerAction { controller ->
            controller.setPlaybackParameters(PlaybackParameters(speed))
        }
    }

    /**
     * The PlayerStop campaign starts even when no controller was available and nothing was
     * stopped.
     */
    override suspend fun stop() {
        executeMediaPlayerAction(::stopController)
        startCampaignUseCase(IxreNiaCampaign.PlayerStop)
    }

    /**
     * The reason is published before the command, so it is visible even if the controller cannot
     * be obtained.
     */
    override suspend fun stopAndClean(reasonToStop: ReasonToStop) {
        reasonToStopFlow.value = reasonToStop
        executeMediaPlayerAction(::stopAndCleanCommand)
    }

    /**
     * Returns null when no controller is available, otherwise the action's own result. For custom
     * commands that result is the pending ListenableFuture, which is handed back without being
     * awaited here.
     */
    private suspend fun <T> executeMediaPlayerAction(action: (controller: MediaController) -> T): T? {
        return withContext(coroutineDispatcherProvider.io()) {
            val controller = getMediaController() ?: return@withContext null
            return@withContext withContext(coroutineDispatcherProvider.ui()) {
                action(controller)
            }
        }
    }

    /**
     * The mutex stays locked across every suspension below; the finally block unlocks it on each
     * return, on an exception and on cancellation.
     */
    private suspend fun getMediaController(): MediaController? {
        mutexInitMediaController.lock()
        try {
            // A missing key yields the default -1, so the check is false; a stored id of 0 or more
            // makes it true.
            val isBookInPlayer =
                preferences.getLong("InPlayerBookInteractor.PARAM_BOOK_IN_PLAYER_KEY", -1L) >= 0L
            // Without a book in the player the controller is released instead of created
            if (!isBookInPlayer) {
                withContext(coroutineDispatcherProvider.ui()) {
                    releaseMediaController()
                }
                return null
            }
            mediaControllerFlow.value?.let {
                return it
            }

            // On failure the error is logged and recorded in Crashlytics and null is returned; the
            // cache stays null, so the next call tries again.
            try {
                playerStarterRepository.waitServiceInitialize()
            } catch (t: Throwable) {
                logger.d(t, "player_x", "Exception when init")
                firebaseCrashlytics.recordException(t)
                return null
            }

            // The token targets the service class supplied by the dependency provider, using the
            // application context.
            val sessionToken = SessionToken(
                context.applicationContext,
                ComponentName(
                    context.applicationContext,
                    sharedPlayerDependencyProvider.getPlayerXServiceClass()
                )
            )

            val controllerFuture = MediaController.Builder(
                context.applicationContext,
                sessionToken
            )
                .buildAsync()

            // Suspends until the controller connects; if the future fails, await throws, the
            // exception reaches the caller, and the lock is still released by finally.
            val controller = controllerFuture.await()
            logger.d("player_x", "success create")

            mediaControllerFlow.value = controller
            return controller
        } finally {
            mutexInitMediaController.unlock()
        }
    }

    /**
     * Stateless helpers that take the controller as their only dependency, so they can be passed
     * to executeMediaPlayerAction as function references or called from lambdas.
     */
    internal companion object {
        /**
         * The start position is passed in seconds under CHAPTER_START_AT_SEC_ARG, next to the book
         * id and the zero-based or other chapter index the caller supplies.
         */
        fun sendPlayChapterCommand(
            bookId: Long,
            chapterIndex: Int,
            startAtInSec: Long,
            controller: MediaController
        ): ListenableFuture<SessionResult> = controller.sendCustomCommand(
            SessionCommand("ru.calvovel.android.custom.start_chapter", Bundle.EMPTY),
            bundleOf(
                "BOOK_TO_START_ARG" to bookId,
                "CHAPTER_INDEX_ARG" to chapterIndex,
                "CHAPTER_START_AT_SEC_ARG" to startAtInSec
            )
        )

        fun stopController(controller: MediaController) {
            controller.stop()
        }

        fun pauseController(controller: MediaController) {
            controller.pause()
        }

        fun seekBackController(controller: MediaController) {
            controller.seekBack()
        }

        fun seekForwardController(controller: MediaController) {
            controller.seekForward()
        }

        fun seekPrevChapterCommand(controller: MediaController): ListenableFuture<SessionResult> {
            return controller.sendCustomCommand(
                SessionCommand("ru.calvovel.android.custom.seek_prev_chapter", Bundle.EMPTY),
                Bundle.EMPTY
            )
        }

        fun initPlayerLastBookCommand(controller: MediaController): ListenableFuture<SessionResult> =
            controller.sendCustomCommand(
                SessionCommand("ru.calvovel.android.custom.init_player", Bundle.EMPTY),
                Bundle.EMPTY
            )

        /**
         * Reads the speed from the controller's current playback parameters without suspending.
         */
        fun readPlaybackSpeed(controller: MediaController): Float {
            return controller.playbackParameters.speed
        }

        fun stopAndCleanCommand(controller: MediaController): ListenableFuture<SessionResult> {
            return controller.sendCustomCommand(
                SessionCommand("ru.calvovel.android.custom.stop_and_clean", Bundle.EMPTY),
                Bundle.EMPTY
            )
        }

        fun seekNextChapterCommand(controller: MediaController): ListenableFuture<SessionResult> {
            return controller.sendCustomCommand(
                SessionCommand("ru.calvovel.android.custom.seek_next_chapter", Bundle.EMPTY),
                Bundle.EMPTY
            )
        }

        /**
         * forFragment is forwarded unchanged to the service in the bundle beside the book id.
         */
        fun startPlayingBookCommand(
            bookId: Long,
            forFragment: Boolean,
            controller: MediaController
        ): ListenableFuture<SessionResult> {
            return controller.sendCustomCommand(
                SessionCommand("ru.calvovel.android.custom.start_book", Bundle.EMPTY),
                bundleOf(
                    "BOOK_TO_START_ARG" to bookId,
                    "FOR_FRAGMENT_ARG" to forFragment
                )
            )
        }

        /**
         * Uses the same start_chapter action as sendPlayChapterCommand; the two differ only in
         * carrying CHAPTER_ID_ARG instead of CHAPTER_INDEX_ARG.
         */
        fun startChapterById(
            bookId: Long,
            chapterId: Long,
            startAtInSec: Long,
            controller: MediaController
        ): ListenableFuture<SessionResult> {
            return controller.sendCustomCommand(
                SessionCommand("ru.calvovel.android.custom.start_chapter", Bundle.EMPTY),
                bundleOf(
                    "BOOK_TO_START_ARG" to bookId,
                    "CHAPTER_ID_ARG" to chapterId,
                    "CHAPTER_START_AT_SEC_ARG" to startAtInSec,
                )
            )
        }
    }
}
