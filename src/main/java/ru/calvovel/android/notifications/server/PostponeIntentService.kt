/*
 * Postpones a book when the user acts on a notification. intent() builds a PendingIntent that
 * carries the book id and notification id. onHandleIntent runs on the service's worker thread: it
 * finds the book in the database or loads it, posts the postponement to the main thread, then
 * cancels the notification. On Android O and later the PendingIntent starts a foreground service,
 * so onCreate calls startForeground with a bare placeholder notification.
 */
package ru.calvovel.android.notifications.server

import android.annotation.SuppressLint
import android.app.IntentService
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationCompat
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.get
import ru.calvovel.android.R
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.models.Book
import ru.calvovel.android.core.wrappers.BookInfoWrapper
import ru.calvovel.android.notifications.NotificationChannelManager
import ru.calvovel.android.utils.BookHelper

class PostponeIntentService : IntentService(PostponeIntentService::class.java.simpleName) {
    /**
     * Unsynchronized lazy init, since only onHandleIntent reads it, on the single worker thread.
     */
    private val databaseHelper by lazy(LazyThreadSafetyMode.NONE) {
        get<DatabaseHelper>()
    }
    private val notificationManager by lazy {
        applicationContext.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
    }

    override fun onCreate() {
        super.onCreate()
        // Needed on O+ because intent() uses getForegroundService there.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val channel = NotificationChannelManager.getDefaultChannel(notificationManager)
            val notification = NotificationCompat.Builder(this, channel.id)
                    .setSmallIcon(R.drawable.ic_notification_sm)
                    .setAutoCancel(true)
                    .build()
            startForeground(1, notification)
        }
    }

    override fun onHandleIntent(intent: Intent?) {
        intent?.let {
            // Absent extras default to -1, so the > 0 checks below skip that step.
            val bookId = intent.getLongExtra(BOOK_ID_KEY, -1L)
            val notificationId = intent.getIntExtra(NOTIFICATION_ID_KEY, -1)
            if (bookId > 0) {
                var book = databaseHelper.booksDao.bookById(bookId)
                if (book == null) {
                    // If the book is not in the database, this worker thread blocks until
                    // BookHelper.loadBook emits its first value, and the result is then wrapped.
                    book = BookInfoWrapper.createWrapper(
                            BookHelper.loadBook(bookId, true)
                                    .toBlocking().first() as Book)
                }

                // Hands postponeBook to the main looper without waiting for it to finish.
                Handler(Looper.getMainLooper()).post {
                    BookHelper.postponeBook(book)
                }
            }
            if (notificationId > 0) {
                notificationManager.cancel(notificationId)
            }
        }
    }

    companion object {
        @SuppressLint("NewApi")
        @JvmStatic
        fun intent(context: Context, notificationId: Int, bookIdString: String?) : PendingIntent {
            // Rejects null or non-numeric ids such as "abc", while "42" becomes 42L.
            val bookId = bookIdString?.toLongOrNull()
                    ?: throw IllegalArgumentException("invalid bookId: $bookIdString")
            val serviceIntent = Intent(context, PostponeIntentService::class.java)
            serviceIntent.putExtra(BOOK_ID_KEY, bookId)
            serviceIntent.putExtra(NOTIFICATION_ID_KEY, notificationId)
            return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                // notificationId is also the request code, so each notification gets its own
                // PendingIntent. FLAG_UPDATE_CURRENT replaces the extras whenever an id is reused.
                PendingIntent.getForegroundService(context, notificationId, serviceIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT)
            } else {
                PendingIntent.getService(context, notificationId, serviceIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT)
            }
        }

        private const val BOOK_ID_KEY = "bookIdKey"
        private const val NOTIFICATION_ID_KEY = "notificationIdKey"
    }
}
