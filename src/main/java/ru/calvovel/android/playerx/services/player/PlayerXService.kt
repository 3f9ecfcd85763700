/*
 * Runs the media library session that exposes audiobook playback to controllers. The session
 * starts around a throwaway ExoPlayer and later switches to a configured ExoPlayer wrapped in
 * LitresPlayer. onCreate first shows a notification stub to enter the foreground, then starts two
 * coroutines on an IO supervisor scope: one brings up dependency injection and resolves key
 * repositories ahead of time, the other waits for it and runs initializeSessionAndPlayer. The
 * session itself is built synchronously at the end of onCreate, so onGetSession has something to
 * return at once. The volatile isDestroying flag is checked at several points, so a player
 * finished after onDestroy has begun is released instead of attached. Service status moves through
 * CREATING, then READY once the player is set, and back to NONE on teardown or when the foreground
 * start fails.
 */
package ru.calvovel.android.playerx.services.player

import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.os.Looper
import android.os.Process
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.RenderersFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.session.CacheBitmapLoader
import androidx.media3.session.MediaLibraryService
import androidx.media3.session.MediaSession
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.FileDescriptor
import java.io.PrintWriter
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode
import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.core.awaitAllStartJobs
import org.koin.core.qualifier.named
import org.koin.mp.KoinPlatform
import ru.calvovel.android.audiobookmark.domain.repository.AudioBookmarkRepository
import ru.calvovel.android.audioserialbookmark.domain.usecase.SyncSerialBookmarksUseCase
import ru.calvovel.android.commons.di.DiInitializer
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.player.shared.data.datasource.PlayBookDatasource
import ru.calvovel.android.player.shared.domain.models.PlayerServiceStatus
import ru.calvovel.android.player.shared.domain.repository.BookPlayerXRepository
import ru.calvovel.android.player.shared.domain.repository.ControlPlayerRepository
import ru.calvovel.android.player.shared.domain.repository.PlayerServiceStatusRepository
import ru.calvovel.android.player.shared.domain.usecase.GetCurrentReasonToStopPlayerUseCase
import ru.calvovel.android.player.shared.domain.usecase.ReleaseMediaControllerUseCase
import ru.calvovel.android.player.shared.interaction.dependency.PlayerXServiceDependency
import ru.calvovel.android.player.shared.startplayingtracking.data.PlayerStartAnalytics
import ru.calvovel.android.player.shared.startplayingtracking.domain.scenario.StopTrackingTimeScenario
import ru.calvovel.android.playersettings.PlayerSettingsRepository
import ru.calvovel.android.playerx.analytics.player.PlayerAnalytics
import ru.calvovel.android.playerx.data.repository.FallbackMediaItemsForAndroidAuto
import ru.calvovel.android.playerx.data.repository.UserEventForPlayerWatcher
import ru.calvovel.android.playerx.domain.usecase.CancelDownloadScopeUseCase
import ru.calvovel.android.playerx.domain.usecase.timer.StopTimerUseCase
import ru.calvovel.android.playerx.downloader.domain.models.OtherBookEvent
import ru.calvovel.android.playerx.downloader.domain.repository.AudioDownloadControlRepository
import ru.calvovel.android.playerx.downloader.domain.repository.AudioDownloadStateRepository

/**
 * Also acts as a LifecycleOwner; its registry is created in onCreate and moved to ON_DESTROY in
 * onDestroy.
 */
@UnstableApi
class PlayerXService : MediaLibraryService(), LifecycleOwner {

    internal val logger: Logger by inject()

    internal val coroutineDispatcherProvider: CoroutineDispatcherProvider by inject()

    private val renderersFactory: RenderersFactory by inject()

    private val mediaSourceFactory: MediaSource.Factory by inject()

    /**
     * Kept as a Lazy object instead of a delegate so it can be handed to
     * CustomMediaLibrarySessionCallback unresolved; the dependency is only built on the first
     * .value access. The other Lazy-typed fields below work the same way.
     */
    private val fallbackMediaItemsForAndroidAuto: Lazy<FallbackMediaItemsForAndroidAuto> = inject()

    private val audioDownloadStateRepository: AudioDownloadStateRepository by inject()

    /**
     * The named qualifier selects the specific StopTrackingTimeScenario binding registered as
     * "change_book_time_tracker" rather than any default one.
     */
    private val stopTrackingChangeBookScenario: Lazy<StopTrackingTimeScenario> = inject(named("change_book_time_tracker"))

    private val getCurrentReasonToStopPlayerUseCase: Lazy<GetCurrentReasonToStopPlayerUseCase> = inject()

    private val playerStartAnalytics: Lazy<PlayerStartAnalytics> = inject()

    /**
     * A SupervisorJob keeps one failing child from cancelling its siblings, and children run on
     * the IO dispatcher unless they pass another one. It is built lazily because it needs the
     * injected dispatcher provider. releaseScope cancels only the children; the scope's own job is
     * left active.
     */
    private val serviceScope: CoroutineScope by lazy {
        CoroutineScope(SupervisorJob() + coroutineDispatcherProvider.io())
    }

    private val playerAnalytics: Lazy<PlayerAnalytics> = inject()

    private val stopTimerUseCase: Lazy<StopTimerUseCase> = inject()

    private val audioBookmarkRepository: Lazy<AudioBookmarkRepository> = inject()

    private val syncSerialBookmarksUseCase: Lazy<SyncSerialBookmarksUseCase> = inject()

    private val playBookDatasource: Lazy<PlayBookDatasource> = inject()

    private val playerSettingsRepository: Lazy<PlayerSettingsRepository> = inject()

    /**
     * The lazy initializer reads the current values of jobFullReadyPlayer and jobReadyDI when it
     * first runs, so the callback gets whatever Job references those vars hold at that moment. In
     * onCreate that first access happens in initMediaLibrarySession, after both jobs are assigned.
     * If it ran earlier, the callback would receive nulls.
     */
    private val librarySessionCallback: CustomMediaLibrarySessionCallback by lazy {
        CustomMediaLibrarySessionCallback(
            context = this,
            bookPlayerXRepository = bookPlayerXRepository,
            logger = logger,
            coroutineDispatcherProvider = coroutineDispatcherProvider,
            scope = serviceScope,
            fallbackMediaItemsForAndroidAuto = fallbackMediaItemsForAndroidAuto,
            playerAnalytics = playerAnalytics,
            stopTrackingChangeBookScenario = stopTrackingChangeBookScenario,
            cancelDownloadScopeUseCase = cancelDownloadScopeUseCase,
            releaseMediaControllerUseCase = releaseMediaControllerUseCase,
            playerXService = this,
            interactorController = interactorController,
            stopTimerUseCase = stopTimerUseCase,
            getCurrentReasonToStopUseCase = getCurrentReasonToStopPlayerUseCase,
            playerStartAnalytics = playerStartAnalytics,
            audioBookmarkRepository = audioBookmarkRepository,
            syncSerialBookmarksUseCase = syncSerialBookmarksUseCase,
            playBookDatasource = playBookDatasource,
            jobFullReadyPlayer = jobFullReadyPlayer,
            jobReadyDI = jobReadyDI,
        )
    }

    private val playerXServiceDependency: PlayerXServiceDependency by inject()

    internal val bookPlayerXRepository: Lazy<BookPlayerXRepository> = inject()

    private val userEventForPlayerWatcher: UserEventForPlayerWatcher by inject()

    private val firebaseCrashlytics: FirebaseCrashlytics by inject()

    private val interactorController: InteractorController by inject()

    private val prefs: LTPreferences by inject()

    private val releaseMediaControllerUseCase: Lazy<ReleaseMediaControllerUseCase> = inject()

    private val playerServiceStatusRepository: PlayerServiceStatusRepository by inject()

    private val cancelDownloadScopeUseCase: Lazy<CancelDownloadScopeUseCase> = inject()

    /**
     * After DI starts, these classes are fetched from Koin one by one so that they are constructed
     * on the IO thread before player setup needs them; the returned instances are discarded.
     */
    private val listPrefetchDependencies = listOf(
        ControlPlayerRepository::class,
        UserEventForPlayerWatcher::class,
        BookPlayerXRepository::class,
        PlayerSettingsRepository::class,
        AudioDownloadStateRepository::class,
        AudioDownloadControlRepository::class,
    )

    private val diInitializer: DiInitializer by inject()

    /**
     * No synchronization is needed because the first access is show() on the main thread in
     * onCreate, before the coroutine whose completion calls close() exists.
     */
    private val notificationStub: NotificationStub by lazy(LazyThreadSafetyMode.NONE) {
        NotificationStub(
            this,
            playerXServiceDependency
        )
    }

    private val imageManager: ImageManager by inject()

    /**
     * Built in initMediaLibrarySession and set to null in onDestroy. Its player starts as
     * stubPlayer and is replaced with a LitresPlayer by initializeSessionAndPlayer.
     */
    internal var mediaLibrarySession: MediaLibrarySession? = null

    private var stubPlayer: ExoPlayer? = null

    /**
     * Volatile because it is written from the IO coroutine in initializeSessionAndPlayer and may
     * be read and released on the main thread in releaseOwnedPlayers.
     */
    @Volatile
    private var mainPlayer: ExoPlayer? = null

    private var jobReadyDI: Job? = null

    private var jobFullReadyPlayer: Job? = null

    /**
     * Set on the main thread in onDestroy and read from background coroutines, so the write must
     * be visible across threads without locking.
     */
    @Volatile
    private var isDestroying = false

    private lateinit var lifecycleRegistry: LifecycleRegistry

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    /**
     * Inline, so the block may call suspend functions when the caller is itself suspending, as in
     * onCreate's jobs. Example output for a 350 ms block: "Init and set player: 350ms".
     */
    private inline fun <T> logMeasuredTime(
        taskName: String,
        block: () -> T
    ): T {
        val mark = TimeSource.Monotonic.markNow()
        val result = block()
        logger.d("player_x", "$taskName: ${mark.elapsedNow().inWholeMilliseconds}ms")
        return result
    }

    /**
     * The player uses the main looper and handles audio focus itself, with default seek steps of
     * 30 s forward and 15 s back. The network wake mode keeps the CPU and Wi-Fi awake during
     * playback, and the player pauses when audio becomes noisy. In the load control, the min and
     * max buffer are both 10000 ms, so buffering aims at a fixed 10 s. Playback starts once 1000
     * ms is buffered, or 2000 ms after a rebuffer, and time thresholds win over byte-size limits.
     */
    private fun createExoPlayer(): ExoPlayer {
        val audioAttributes = AudioAttributes.Builder()
            .setUsage(C.USAGE_MEDIA)
            .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
            .build()

        return ExoPlayer.Builder(
            applicationContext,
            renderersFactory,
            mediaSourceFactory
        )
            .setLooper(Looper.getMainLooper())
            .setAudioAttributes(audioAttributes, true) // handleAudioFocus = true
            .setSeekForwardIncrementMs(TimeUnit.SECONDS.toMillis(30))
            .setSeekBackIncrementMs(TimeUnit.SECONDS.toMillis(15))
            .setWakeMode(C.WAKE_MODE_NETWORK)
            .setHandleAudioBecomingNoisy(true)
            .setLoadControl(
                DefaultLoadControl.Builder()
                    .setBufferDurationsMs(
                        MIN_BUFFER_MS, MAX_BUFFER_MS,
                        1000,
                        2000,
                    )
                    .setPrioritizeTimeOverSizeThresholds(true)
                    .build()
            )
            .build()
    }

    /**
     * Rebuilt on every access. Request code 0 combined with FLAG_UPDATE_CURRENT makes each build
     * update the same PendingIntent, and FLAG_IMMUTABLE keeps receivers from changing it. The
     * intent opens the splash activity given by the dependency.
     */
    private val sessionActivity: PendingIntent
        get() = TaskStackBuilder.create(this).run {
            addNextIntent(
                Intent(
                    this@PlayerXService,
                    playerXServiceDependency.getSplashActivity()
                )
            )
            getPendingIntent(
                /* requestCode= */ 0,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

    /**
     * Returns null while the session is absent or still holds the stub ExoPlayer, so callers
     * quietly do nothing before the swap.
     */
    private fun getLitresPlayer(): LitresPlayer? = mediaLibrarySession?.player as? LitresPlayer


    private fun initErrorWatcher(player: LitresPlayer) {
        serviceScope.launch(
            coroutineDispatcherProvider.ui(),
            block = PlayerXServiceInitErrorWatcherClosure(player, this)
        )
    }

    /**
     * Builds the session synchronously around a bare ExoPlayer so controllers can connect before
     * the real player exists. Artwork requests go through BitmapLoaderForService, wrapped in
     * CacheBitmapLoader so a repeated request for the last loaded image reuses that bitmap.
     */
    private fun initMediaLibrarySession() {
        val dummyPlayer = ExoPlayer.Builder(this).build().also {
            stubPlayer = it
        }

        mediaLibrarySession = MediaLibrarySession.Builder(
            this,
            dummyPlayer,
            librarySessionCallback
        )
            .setSessionActivity(sessionActivity)
            .setBitmapLoader(
                CacheBitmapLoader(
                    BitmapLoaderForService(
                        imageManager = imageManager,
                        logger = logger,
                        scope = serviceScope,
                        coroutineDispatcherProvider = coroutineDispatcherProvider,
                    )
                )
            )
            .build()
    }

    /**
     * Must run after DI is ready: it builds the real player, attaches it to interactors, swaps it
     * into the session, then configures the layout, notifications, watchers, stored playback speed
     * and the error watcher. Each stage after building rechecks isDestroying.
     */
    private suspend fun initializeSessionAndPlayer() {
        logger.d("player_x", "initializeSessionAndPlayer")
        val realPlayer = createExoPlayer().also {
            logger.d("player_x", "Build player")
            mainPlayer = it
        }

        // If onDestroy ran while the player was being built, the new player is released on the UI
        // thread, which is its looper. NonCancellable is used because releaseScope may already be
        // cancelling this coroutine.
        if (isDestroying) {
            logger.d("player_x", "Service is destroying, release built player")
            withContext(
                NonCancellable + coroutineDispatcherProvider.ui()
            ) {
                releaseOwnedPlayers()
            }
            return
        }

        val player = LitresPlayer(
            realPlayer
        )

        logMeasuredTime("Attached player to interactors") {
            interactorController.attach(player)
        }

        // Both the session's player and the stub are touched only on the UI thread. The flag is
        // checked again because it can flip during attach. The stub is released only after the
        // session points at the new player, so the session never holds a released player.
        withContext(coroutineDispatcherProvider.ui() + NonCancellable) {
            if (isDestroying) {
                releaseOwnedPlayers()
                return@withContext
            }
            mediaLibrarySession?.player = player
            stubPlayer?.release()
            stubPlayer = null
        }

        // return@withContext above leaves only the block, so this check stops the rest of setup
        // when destruction was detected inside it.
        if (isDestroying) return

        // A failure to set the custom buttons is logged and reported to Crashlytics but does not
        // stop setup.
        runCatching {
            mediaLibrarySession?.setCustomLayout(librarySessionCallback.customSessionButtons)
        }.onFailure {
            logger.d("player_x", "mediaLibrarySession setCustomLayout error")
            firebaseCrashlytics.recordException(it)
        }.onSuccess {
            logger.d("player_x", "mediaLibrarySession setCustomLayout success")
        }

        setMediaNotificationProvider(
            NotificationMediaProvider(this@PlayerXService)
        )
        logger.d("player_x", "setMediaNotificationProvider")
        userEventForPlayerWatcher.create()
        logger.d("player_x", "userEventForPlayerWatcher create")

        fallbackMediaItemsForAndroidAuto.value.watchPlayerErrorAuto(
            player
        )

        subscribeOnRetrieveTitleAfterDownload()

        // The stored speed, read with key "PLAYBACK_STATE" and defaulting to 1.0, is fetched on
        // the IO thread. It is then handed with the real ExoPlayer to
        // PlayerXServiceInitializeSessionAndPlayerClosure8x1 on the UI dispatcher.
        serviceScope.launch {
            val speed = prefs.getFloat("PLAYBACK_STATE", 1F)
            logger.d("player_x", "setPlaybackSpeed")

            withContext(
                coroutineDispatcherProvider.ui(),
                PlayerXServiceInitializeSessionAndPlayerClosure8x1(
                    realPlayer,
                    speed,
                    this@PlayerXService
                )
            )
        }
        initErrorWatcher(player)
    }

    /**
     * Suspends for as long as the settings flow keeps emitting. Example: seekForwardValue 10 and
     * seekBackwardValue 5 give setCustomSeek(5000, 10000). A null emission restores the
     * 30000/15000 ms defaults and leaves the audio attributes as they are.
     */
    internal suspend fun subscribeOnPlayerSettings() {
        logger.d("player_x", "subscribeOnPlayerSettings")
        playerSettingsRepository.value.playerSettings.collect { settings ->
            logger.d("player_x", "player settings: $settings")

            settings?.let {
                updateSeekIncrements(
                    forwardIncrementMs = TimeUnit.SECONDS.toMillis(it.seekForwardValue.toLong()),
                    backIncrementMs = TimeUnit.SECONDS.toMillis(it.seekBackwardValue.toLong())
                )
                updateAudioAttributes(it.isStopWithinNotification)
            } ?: run {
                updateSeekIncrements(
                    TimeUnit.SECONDS.toMillis(30),
                    TimeUnit.SECONDS.toMillis(15)
                )
            }
        }
    }

    /**
     * Runs on the UI dispatcher. Null events and any event other than ChapterMetadataRetrieved are
     * dropped before the stream reaches
     * PlayerXServiceSubscribeOnRetrieveTitleAfterDownloadInvokeSuspendInlinedFilterClosure1x1 and
     * is collected by PlayerXServiceSubscribeOnRetrieveTitleAfterDownloadClosure1x2.
     */
    private fun subscribeOnRetrieveTitleAfterDownload() {
        serviceScope.launch(coroutineDispatcherProvider.ui()) {
            val chapterMetadataEvents = audioDownloadStateRepository.otherBookEvents
                .filterNotNull()
                .filterIsInstance(OtherBookEvent.ChapterMetadataRetrieved::class)
            PlayerXServiceSubscribeOnRetrieveTitleAfterDownloadInvokeSuspendInlinedFilterClosure1x1(
                chapterMetadataEvents,
                this@PlayerXService
            )
                .collect(PlayerXServiceSubscribeOnRetrieveTitleAfterDownloadClosure1x2(this@PlayerXService))
        }
    }

    /**
     * Renders every key with its value for logging, for example "a=1, b=null".
     */
    private fun Bundle.toStringBundle(): String {
        return keySet().joinToString(", ") { key -> "$key=${get(key)}" }
    }

    /**
     * When there are no extras, the safe call yields null and toString() turns it into the text
     * "null", so the log line is always complete.
     */
    private fun Intent.toStringIntent(): String {
        val extras = extras?.toStringBundle().toString()
        return "intent = $this\nextras=$extras\n" +
                "data=$data"
    }

    /**
     * Chooses speech content when isStopWithinNotification is true and music otherwise. The
     * attributes go to whatever player the session holds at the time, which may still be the stub
     * before the swap, and focus handling stays enabled.
     */
    private fun updateAudioAttributes(isStopWithinNotification: Boolean) {
        val newAudioAttributes = AudioAttributes.Builder()
            .setUsage(C.USAGE_MEDIA)
            .setContentType(
                if (isStopWithinNotification) C.AUDIO_CONTENT_TYPE_SPEECH
                else C.AUDIO_CONTENT_TYPE_MUSIC
            )
            .build()

        mediaLibrarySession?.player?.setAudioAttributes(newAudioAttributes, true)
    }

    /**
     * setCustomSeek takes the back increment first and the forward increment second. The call is
     * skipped when getLitresPlayer returns null.
     */
    private fun updateSeekIncrements(forwardIncrementMs: Long, backIncrementMs: Long) {
        getLitresPlayer()?.setCustomSeek(
            backIncrementMs,
            forwardIncrementMs
        )
        logger.d(
            "player_x",
            "Updated seek increments: forward=$forwardIncrementMs, back=$backIncrementMs"
        )
    }

    /**
     * Each release is wrapped separately so a throw from one player does not skip the other.
     * Clearing the references makes a second call a no-op. Both the early-abort paths in
     * initialization and onDestroy reach this.
     */
    private fun releaseOwnedPlayers() {
        logger.d("player_x", "releaseOwnedPlayers")
        runCatching { stubPlayer?.release() }
        runCatching { mainPlayer?.release() }
        stubPlayer = null
        mainPlayer = null
    }

    /**
     * Cancels the current children of the scope with a descriptive cause; the SupervisorJob itself
     * is not cancelled.
     */
    private fun releaseScope() {
        logger.d("player_x", "serviceScope.coroutineContext.cancelChildren")
        serviceScope.coroutineContext.cancelChildren(
            CancellationException("PlayerX Service was released")
        )
    }

    /**
     * Pending downloads are cancelled before the players are paused and the service is asked to
     * stop.
     */
    private fun stopPlayingAndStopSelf() {
        logger.d("player_x", "stopPlayingAndStopSelf")
        cancelDownloadScopeUseCase.value.invoke()
        pauseAllPlayersAndStopSelf()
    }

    override fun dump(fd: FileDescriptor?, writer: PrintWriter?, args: Array<out String>?) {
        logger.d("player_x", "dump")
        super.dump(fd, writer, args)
    }

    override fun onBind(intent: Intent?): IBinder? {
        logger.d("player_x", "onBind ${intent?.toStringIntent()}")
        return super.onBind(intent)
    }

    /**
     * The foreground notification stub is shown before super.onCreate. If that fails, the status
     * returns to NONE, the listener is told, and the process is killed instead of continuing
     * without foreground status.
     */
    override fun onCreate() {
        playerServiceStatusRepository.changeStatus(PlayerServiceStatus.CREATING)

        logger.d("player_x", "onCreate")
        lifecycleRegistry = LifecycleRegistry(this)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)

        val listener = MediaSessionServiceListener(
            this,
            playerXServiceDependency,
            logger,
            firebaseCrashlytics,
        )
        setListener(listener)

        try {
            notificationStub.show()
        } catch (e: Exception) {
            playerServiceStatusRepository.changeStatus(PlayerServiceStatus.NONE)
            logger.d("player_x", "has Exception on start foreground, stop self. Error: ${e.message}")
            listener.onForegroundServiceStartNotAllowedException()
            stopSelf()
            Process.killProcess(Process.myPid())
            return
        }

        super.onCreate()

        // Initializes DI for this service class and waits for Koin's asynchronous start jobs. It
        // then resolves the prefetch list so those objects exist before the player job continues.
        jobReadyDI = serviceScope.launch {
            logMeasuredTime(
                "Init di for player wait"
            ) {
                diInitializer.initDi(this@PlayerXService::class.java)

                KoinPlatform.getKoin().awaitAllStartJobs()

                listPrefetchDependencies.forEach { kClass ->
                    KoinPlatform.getKoin().get<Any>(kClass)
                }
            }
        }

        // Waits for the DI job and then builds and installs the player, setting READY only if
        // teardown has not begun. The completion handler closes the notification stub whether the
        // job finishes, fails or is cancelled.
        jobFullReadyPlayer = serviceScope.launch {
            jobReadyDI?.join()

            logMeasuredTime(
                "Init and set player"
            ) {
                initializeSessionAndPlayer()

                if (!isDestroying) {
                    playerServiceStatusRepository.changeStatus(PlayerServiceStatus.READY)
                }
            }
        }.apply {
            invokeOnCompletion {
                notificationStub.close()
            }
        }
        // Must follow the two launches above, because this is where librarySessionCallback is
        // first created and captures both jobs.
        initMediaLibrarySession()
    }

    override fun onDestroy() {
        // Set first so any initialization still running sees it at its next check and releases
        // what it built.
        isDestroying = true
        logger.d("player_x", "onDestroy")

        // With DI ready, the interactor release runs in a new coroutine and the scope's children
        // are cancelled only after it completes. Without DI, the children are cancelled at once,
        // since the injected collaborators may not be usable.
        if (diInitializer.isDiInitialized()) {
            serviceScope.launch {
                interactorController.release()
            }.invokeOnCompletion {
                releaseScope()
            }
            logger.d("player_x", "releaseMediaControllerUseCase.invoke")
            releaseMediaControllerUseCase.value.invoke()
            logger.d("player_x", "mediaLibrarySession.release")
            userEventForPlayerWatcher.destroy()
            logger.d("player_x", "interactorController.release")
        } else {
            logger.d("player_x", "Di is Not Initialized")
            releaseScope()
        }

        clearListener()
        logger.d("player_x", "clearListener")
        playerServiceStatusRepository.changeStatus(PlayerServiceStatus.NONE)

        // The owned players are released before the session, and clearing the session reference
        // makes onGetSession return null afterwards.
        releaseOwnedPlayers()

        mediaLibrarySession?.release()
        mediaLibrarySession = null
        logger.d("player_x", "userEventForPlayerWatcher.destroy")

        // Guards the lateinit registry, which stays unset only if onCreate failed before creating
        // it.
        if (::lifecycleRegistry.isInitialized) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            logger.d("player_x", "lifecycleRegistry.handleLifecycleEvent")
        }

        super.onDestroy()
        logger.d("player_x", "super.onDestroy()")
    }

    override fun onLowMemory() {
        logger.d("player_x", "onLowMemory")
        super.onLowMemory()
    }

    override fun onRebind(intent: Intent?) {
        logger.d("player_x", "onRebind intent=${intent?.toStringIntent()}")
        super.onRebind(intent)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        logger.d(

            "player_x",
            "onStartCommand \nintent = ${intent?.toStringIntent()}\n" +
                    "flags=$flags startId=$startId"
        )
        logger.d("player_x", "onStartCommand execute")

        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Playback is stopped and the service asked to stop on every task removal; the
     * ongoing-playback state and playback state are only logged.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        val isPlayingOngoing = isPlaybackOngoing()
        val stateName = mediaLibrarySession?.player?.playbackState
        logger.d("player_x", "onTaskRemoved isPlaybackOngoing = $isPlayingOngoing, playbackState  = $stateName")
        stopPlayingAndStopSelf()
    }

    override fun onTrimMemory(level: Int) {
        logger.d("player_x", "onTrimMemory $level")
        super.onTrimMemory(level)
    }

    override fun onUnbind(intent: Intent?): Boolean {
        logger.d("player_x", "onUnbind intent=${intent?.toStringIntent()}")
        return super.onUnbind(intent)
    }

    /**
     * Exceptions from the base notification update are logged and sent to Crashlytics instead of
     * crashing the service.
     */
    override fun onUpdateNotification(session: MediaSession, startInForegroundRequired: Boolean) {
        logger.d("player_x", "onUpdateNotification startInForegroundRequired = $startInForegroundRequired")
        runCatching {
            super.onUpdateNotification(session, startInForegroundRequired)
        }.onFailure {
            logger.d("player_x", "onUpdateNotification failure = $it")
            firebaseCrashlytics.recordException(it)
        }
    }

    /**
     * Returns null before initMediaLibrarySession has run or after onDestroy, which Media3 treats
     * as rejecting the controller.
     */
    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaLibrarySession? {
        val session = mediaLibrarySession
        logger.d("player_x", "onGetSession: mediaLibrarySession=$session,  uid=${controllerInfo.uid}")
        return mediaLibrarySession
    }
    /**
     * MIN_BUFFER_MS and MAX_BUFFER_MS feed createExoPlayer's load control; with both at 10_000 the
     * buffer target is a fixed 10 seconds.
     */
    companion object {

        private const val BEFORE_START_PLAY_DELAY = 200L
        private const val MIN_BUFFER_MS = 10_000
        private const val MAX_BUFFER_MS = 10_000
    }
}
