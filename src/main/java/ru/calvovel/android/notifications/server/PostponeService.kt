/*
 * Handles a postpone action from a notification. The service saves the book id through a use case,
 * enqueues a one-off PostponeWorker, cancels the notification and then stops itself. The companion
 * builds the PendingIntent that carries the book id and notification id as extras. On Android O
 * and later the service is started as a foreground service, so onCreate must call startForeground
 * before anything else happens.
 */
package ru.calvovel.android.notifications.server

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import org.koin.android.ext.android.inject
import ru.calvovel.android.audio.R
import ru.calvovel.android.commons.di.DiInitializer
import ru.calvovel.android.domain.SaveBookIdForPrefPostponeUseCase
import ru.calvovel.android.notifications.NotificationChannelManager

class PostponeService : Service() {

    private val saveBookIdForPrefPostponeUseCase: SaveBookIdForPrefPostponeUseCase by inject()
    private val diInitializer: DiInitializer by inject()
    private val notificationManager: NotificationManager by lazy {
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    override fun onCreate() {
        super.onCreate()
        // Runs before the injected use case is first read in onStartCommand.
        diInitializer.initDi(PostponeService::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notification: Notification = NotificationCompat.Builder(
                this,
                NotificationChannelManager.getDefaultChannel(notificationManager).id
            )
                .setSmallIcon(R.drawable.ic_notification_sm)
                .setAutoCancel(true)
                .build()
            // Services started through getForegroundService must call startForeground promptly.
            // The same id 1 is used on every start.
            startForeground(1, notification)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null) {
            val bookId = intent.getLongExtra(BOOK_ID_KEY, -1L)
            val notificationId = intent.getIntExtra(NOTIFICATION_ID_KEY, -1)
            // A missing extra leaves the default -1, so only positive ids are saved and scheduled.
            if (bookId > 0L) {
                saveBookIdForPrefPostponeUseCase.invoke(bookId)
                val request = OneTimeWorkRequest.Builder(PostponeWorker::class.java).build()
                // The request carries no input data, so the worker depends on the state saved by
                // the use case call above.
                WorkManager.getInstance(this).enqueue(request)
            }
            // A notification id of 0 or below is treated as absent and nothing is cancelled.
            if (notificationId > 0) {
                notificationManager.cancel(notificationId)
            }
        }
        // The service stops after a single command whatever the outcome. START_NOT_STICKY means it
        // is not recreated if it is killed.
        stopSelf()
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent): IBinder? = null

    companion object {
        private const val BOOK_ID_KEY = "bookIdKey"
        private const val NOTIFICATION_ID_KEY = "notificationIdKey"

        @JvmStatic
        fun intent(context: Context, notificationId: Int, bookIdString: String?): PendingIntent? {
            // Returns null for a null or non-numeric id such as "abc", so no PendingIntent is
            // built.
            val bookId = bookIdString?.toLongOrNull() ?: return null
            val intent = Intent(context, PostponeService::class.java)
            intent.putExtra(BOOK_ID_KEY, bookId)
            intent.putExtra(NOTIFICATION_ID_KEY, notificationId)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The notification id doubles as the request code. Intents for different
                // notifications stay distinct, and FLAG_UPDATE_CURRENT refreshes the extras for
                // the same notification.
                return PendingIntent.getForegroundService(
                    context,
                    notificationId,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            }
            return PendingIntent.getService(
                context,
                notificationId,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }
    }
}
