package ru.calvovel.android.jobs

import android.app.NotificationManager
import android.provider.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ru.calvovel.android.R
import ru.calvovel.android.ui.dialogs.NotificationEnableDialog
import ru.calvovel.android.ui.fragments.NewsletterFragment
import ru.calvovel.android.ui.fragments.NewsletterFragmentListSubscription

/**
 * Newsletters: a reader who follows an author (the test's own call to the stand-in) opens the profile's newsletter
 * page, whose list of subscriptions lists the author that the stand-in serves (users/me/authors). The page's push
 * switch follows the system's notification setting: turned off, it shows the app's instructions, whose settings button
 * opens the system's notification settings of the app; there the reader turns the app's notifications off (the device's
 * part), and the page opened again shows the switch off.
 */
class NewsletterJobTest : JobTest() {
    @Test
    fun theNewsletterPageListsTheFollowsAndKeepsTheSwitch() {
        start { it.follow("reader", "person", 11) }
        signIn()
        tab(R.ViewIds.nav_profile)
        tapText("Newsletter")
        val page = shown { fragments().filterIsInstance<NewsletterFragment>().firstOrNull { it.isVisible } }
        shown { texts(page.requireView()).takeIf { main.getString(ru.calvovel.android.audio.R.string.authorization_add_mail_title) in it } }
        assertTrue(texts(page.requireView()).toString(), main.getString(ru.calvovel.android.audio.R.string.authorization_add_mail_title) in texts(page.requireView()))
        tapText(main.getString(ru.calvovel.android.audio.R.string.list_of_subscription))
        val follows = shown { fragments().filterIsInstance<NewsletterFragmentListSubscription>().firstOrNull { it.isVisible } }
        shown { texts(follows.requireView()).takeIf { "Anna Lark" in it } }
        save(name = "newsletter_subscriptions")
        assertTrue(served.toString(), "/foundation/api/users/me/authors" in served)
        back()

        assertTrue(page.pushSwitch.isChecked)
        page.pushSwitch.performClick()
        idle()
        val instructions = shown { fragments().filterIsInstance<NotificationEnableDialog>().firstOrNull { it.isVisible } }
        save(instructions.dialog!!.window!!.decorView, "newsletter_push_instructions")
        generateSequence(shownText(instructions.requireView(), "Open settings")) { it.parent as? android.view.View }
            .first { it.isClickable }.performClick()
        idle()
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(main).nextStartedActivity?.action)
        shadowOf(main.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false) // the system's settings
        back()
        tapText("Newsletter")
        val reopened = shown { fragments().filterIsInstance<NewsletterFragment>().firstOrNull { it.isVisible } }
        save(name = "newsletter")
        assertFalse(reopened.pushSwitch.isChecked)
    }
}
