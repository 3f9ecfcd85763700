package ru.calvovel.android.jobs

import android.app.NotificationManager
import android.content.Context
import android.widget.ImageView
import androidx.core.app.NotificationCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import ru.calvovel.android.R
import ru.calvovel.android.notifications.inapp.receivers.FourthBookNotificationWorker
import ru.calvovel.android.splash.SplashActivity
import java.time.Duration
import ru.calvovel.android.shared.homepage.R as HomepageR
import ru.calvovel.android.strings.R as StringsR

/**
 * The fourth-book reminder: the reader who bought two books opens the store, whose fourth-book block loads their offer
 * (the stand-in's: 48 hours from when it is made); the main screen queues the reminder an hour before the offer ends
 * (WorkManager, on its clock). Once that time has passed, the reminder's notification shows, and its tap opens the app.
 */
// WorkManager's clock reads System.currentTimeMillis, which Robolectric moves with its own clock in the classes it instruments.
@Config(instrumentedPackages = ["androidx.work"])
class FourthBookReminderJobTest : JobTest() {
    @Test
    fun reminderShowsAnHourBeforeTheOfferEnds() {
        start()
        standIn.grant("reader", 103)
        standIn.grant("reader", 104)
        signIn()
        tab(R.ViewIds.nav_store)
        val work = WorkManager.getInstance(main)
        val reminder = shown {
            work.getWorkInfosForUniqueWork(FourthBookNotificationWorker.FOUR_BOOK_NOTIFICATION_WORK_NAME).get()
                .firstOrNull { it.state == WorkInfo.State.ENQUEUED }
        }
        // (the store's offer block, at the page's end, shows the books bought and the offer's time left)
        val store = find(main.getCurrentFragment()!!.requireView(), RecyclerView::class.java)!!
        val block = row(store) { main.getString(StringsR.string.four_book_as_present) in it }
        for (cover in listOf(HomepageR.id.first_book_image, HomepageR.id.second_book_image))
            shown { block.findViewById<ImageView>(cover)?.takeIf { it.drawable != null } }
        store.scrollBy(0, block.findViewById<ImageView>(HomepageR.id.first_book_image)!!.top)
        looper.idle()
        save(name = "fourth-book-offer")
        // (queued when the offer was loaded, for an hour before its end: 47 hours on)
        val delay = Duration.ofMillis(reminder.initialDelayMillis)
        assertTrue(delay.toString(), delay <= Duration.ofHours(47) && delay > Duration.ofHours(47).minusMinutes(5))
        val notifications = shadowOf(main.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        assertTrue(notifications.allNotifications.isEmpty())
        // Time passes to an hour before the offer ends: the reminder runs and posts its notification.
        ShadowSystemClock.advanceBy(delay)
        looper.idle()
        shown { notifications.allNotifications.takeIf { it.isNotEmpty() } }
        val notification = notifications.allNotifications.single()
        // (the texts of the app's remote-config defaults, in English; the stand-in's reader has no first name)
        assertEquals("It's only an hour left", notification.extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString())
        assertEquals("Buy another book and get a gift", notification.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, tap.component?.className)
        assertEquals(FourthBookNotificationWorker.FOUR_BOOK_PUSH, tap.getStringExtra("inAppNotification"))
        assertEquals(WorkInfo.State.SUCCEEDED, work.getWorkInfoById(reminder.id).get()!!.state)
    }
}
