package ru.calvovel.android.jobs

import android.app.NotificationManager
import android.provider.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.calvovel.android.R
import ru.calvovel.android.ui.dialogs.NotificationEnableDialog

/**
 * On a device whose notifications are off for the app, the profile's "Enable notifications" row opens the instructions
 * dialog (NotificationInstructionsDialog), whose settings button opens the system's notification settings of the app;
 * once the reader turns them on there, the profile opened again no longer offers the row.
 */
class ProfileNotificationsJobTest : JobTest() {
    @Test
    fun enableNotificationsOpensTheirSettings() {
        val app = RuntimeEnvironment.getApplication()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        notifications.setNotificationsEnabled(false)
        start()
        tab(R.ViewIds.nav_profile)
        tapProfileRow("Enable notifications")
        val dialog = shown { fragments().filterIsInstance<NotificationEnableDialog>().firstOrNull()?.takeIf { it.view != null } }
        save(dialog.dialog!!.window!!.decorView, "profile_notifications")
        val shown = texts(dialog.requireView())
        for (text in listOf(ru.calvovel.android.audio.R.string.push_enable_dialog_instruction1, ru.calvovel.android.audio.R.string.push_enable_dialog_instruction4))
            assertTrue(shown.toString(), main.getString(text) in shown)
        val button = shownText(dialog.requireView(), "Open settings")!!
        button.performClick()
        idle()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, opened.action)
        assertEquals(app.packageName, opened.getStringExtra(Settings.EXTRA_APP_PACKAGE))
        assertFalse(dialog.isAdded)
        // the reader turns them on in the system's settings, and comes back to the profile
        notifications.setNotificationsEnabled(true)
        tab(R.ViewIds.nav_store)
        tab(R.ViewIds.nav_profile)
        save(name = "profile_notifications_on")
        assertTrue(texts().toString(), "Enable notifications" !in texts())
    }
}
