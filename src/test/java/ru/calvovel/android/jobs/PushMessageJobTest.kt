package ru.calvovel.android.jobs

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.calvovel.android.notifications.server.ServerPushListener

/**
 * A push message about a book reaches the app's Firebase messaging handler (the test hands it the message, as the
 * system's Firebase service does) and the handler posts its notification, whose tap opens the book through the splash.
 */
class PushMessageJobTest : JobTest() {
    @Test
    fun pushMessagePostsItsNotification() {
        start()
        val handler = Robolectric.buildService(ServerPushListener::class.java).create().get()
        handler.onMessageReceived(
            RemoteMessage.Builder("app@fcm.googleapis.com")
                .addData("act", "b")
                .addData("id", "103")
                .addData("title", "Sounds of the Stars")
                .addData("description", "A new audiobook for a clear night")
                .build()
        )
        idle()
        val notifications = shown { shadowOf(main.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.ifEmpty { null } }
        assertEquals(1, notifications.size)
        val notification = notifications.single()
        assertEquals("Sounds of the Stars", notification.extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString())
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals("103", tap.getBundleExtra("redirect_message")!!.getString("ru.calvovel.android.EXTRAS_ID"))
    }
}
