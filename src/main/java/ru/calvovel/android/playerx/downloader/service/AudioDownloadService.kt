/*
 * Runs audio downloads as a Media3 foreground DownloadService, backed by a Koin-injected
 * DownloadManager that has DownloadHandlerHelper attached as its listener, and by a WorkManager
 * scheduler. The foreground notification is a progress notification rebuilt to carry a cancel
 * button. That button sends ACTION_CANCEL_ALL back to this service, and onStartCommand turns it
 * into a repository call on the application scope. The repository is told when the service is
 * created and destroyed, and a foreground-service timeout stops the service.
 */
package ru.calvovel.android.playerx.downloader.service

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.DownloadNotificationHelper
import androidx.media3.exoplayer.offline.DownloadService
import androidx.media3.exoplayer.workmanager.WorkManagerScheduler
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.commons.di.DiInitializer
import ru.calvovel.android.playerx.downloader.DownloaderXDependencyProvider
import ru.calvovel.android.playerx.downloader.domain.models.reasons.CancelReason
import ru.calvovel.android.playerx.downloader.domain.repository.AudioDownloadControlRepository
import ru.calvovel.android.playerx.downloader.domain.repository.ServiceStatus
import ru.calvovel.android.push.common.NotificationType
import ru.calvovel.android.strings.R
import kotlinx.coroutines.CoroutineScope

/**
 * Service that manages audio downloads with notification support
 */
@UnstableApi
class AudioDownloadService: DownloadService(
    getForegroundNotificationId(),
    1000L,
    "download_service",
    R.string.download_notification_channel_name,
    R.string.download_notification_channel_desc
) {

    /**
     * Resolved by the "download_manager" qualifier, so it must be bound under that name in the
     * Koin graph that initDi sets up.
     */
    private val downloadsManager by inject<DownloadManager>(named("download_manager"))
    private val audioDownloadControlRepository by inject<AudioDownloadControlRepository>()
    private val applicationScopeProvider: ApplicationScopeProvider by inject()
    private val downloadHandlerHelper: DownloadHandlerHelper by inject<DownloadHandlerHelper>()
    private val downloaderXDependencyProvider by inject<DownloaderXDependencyProvider>()
    private val diInitializer by inject<DiInitializer>()

    private val scope: CoroutineScope
        get() = applicationScopeProvider.applicationScope

    /**
     * A getter, so each access creates the PendingIntent again; FLAG_CANCEL_CURRENT cancels any
     * earlier one with the same request code, which here is the notification id.
     */
    private val openAppPendingIntent: PendingIntent
        get() = PendingIntent.getActivity(
            this,
            NotificationType.AUDIO_DOWNLOAD_SERVICE_FOREGROUND_NOTIFICATION_ID.notificationId,
            downloaderXDependencyProvider.getServicePendingIntent(applicationContext),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
        )

    /**
     * Targets this same service, so a tap on the cancel button arrives in onStartCommand with
     * ACTION_CANCEL_ALL; request code 1 keeps it apart from the open-app intent.
     */
    private val cancelPendingIntent: PendingIntent
        get() {
            val intent = Intent(applicationContext, AudioDownloadService::class.java)
            intent.action = ACTION_CANCEL_ALL
            return PendingIntent.getService(
                this, 1, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
            )
        }

    /**
     * Lazy, so the action and its PendingIntent are built once on the first foreground
     * notification and reused after that.
     */
    private val cancelNotificationAction: NotificationCompat.Action by lazy {
        NotificationCompat.Action(
            0,
            getString(R.string.push_cancel_download),
            cancelPendingIntent
        )
    }

    private val downloadNotificationHelper: DownloadNotificationHelper by lazy {
        DownloadNotificationHelper(this, "download_service")
    }

    /**
     * The helper is added as a listener on every call before the shared manager is returned, so
     * state changes reach DownloadHandlerHelper.
     */
    override fun getDownloadManager(): DownloadManager {
        downloadsManager.addListener(downloadHandlerHelper)
        return downloadsManager
    }

    override fun getScheduler(): WorkManagerScheduler = WorkManagerScheduler(this, WORK_NAME)

    override fun getForegroundNotification(
        downloads: MutableList<Download>,
        notMetRequirements: Int
    ): Notification {
        // notMetRequirements is passed through, so the helper can show why downloads are waiting
        // instead of progress.
        val notification = downloadNotificationHelper
            .buildProgressNotification(
                this,
                android.R.drawable.stat_sys_download,
                openAppPendingIntent,
                getString(R.string.notification_download_text),
                downloads,
                notMetRequirements
            )
        // Copies the built notification into a new builder only to append the cancel action.
        return NotificationCompat.Builder(this, notification)
            .addAction(cancelNotificationAction)
            .build()
    }

    override fun onCreate() {
        // DI is initialised before super.onCreate, so the injected fields can be resolved once the
        // base class starts its setup.
        diInitializer.initDi(AudioDownloadService::class.java)
        super.onCreate()
        audioDownloadControlRepository.setupServiceStatus(ServiceStatus.CREATED)
    }

    override fun onDestroy() {
        audioDownloadControlRepository.setupServiceStatus(ServiceStatus.DESTROYED)
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Any other action, or a null intent, is left to the base class.
        when (intent?.action) {
            ACTION_CANCEL_ALL -> {
                // Cancellation runs asynchronously on the application scope, so
                // super.onStartCommand below runs without waiting for it.
                scope.launch {
                    audioDownloadControlRepository.cancelActiveDownloads(CancelReason.MANUAL)
                }
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    private fun timeoutHandle() {
        stopSelf()
    }

    /**
     * Both timeout overloads stop the service after the base handling.
     */
    override fun onTimeout(startId: Int) {
        super.onTimeout(startId)
        timeoutHandle()
    }

    override fun onTimeout(startId: Int, fgsType: Int) {
        super.onTimeout(startId, fgsType)
        timeoutHandle()
    }

    companion object {
        private const val WORK_NAME = "download"
        private const val ACTION_CANCEL_ALL = "action_cancel_all"

        /**
         * Must live in the companion because the superclass constructor argument is evaluated
         * before any instance exists.
         */
        private fun getForegroundNotificationId(): Int =
            NotificationType.AUDIO_DOWNLOAD_SERVICE_FOREGROUND_NOTIFICATION_ID.notificationId
    }
}
