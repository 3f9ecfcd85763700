package ru.calvovel.android.jobs

import android.graphics.Rect
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.calvovel.android.R
import ru.calvovel.android.profile.presentation.profile.ProfileFragment

/**
 * The profile tab's rows, as a reader reaches them: each row shows its word, and a tap on it (scrolled to, as the tab
 * scrolls) opens its screen; back returns to the profile.
 */
class ProfileRowsJobTest : JobTest() {
    @Test
    fun profileRowsOpenTheirScreens() {
        start()
        navigation.selectedItemId = R.ViewIds.nav_profile
        idle()
        save(name = "profile_rows")
        assertTrue(texts().toString(), "Action 6" !in texts() && "Action 13" !in texts())
        // a row's word, and the screen (a fragment's class name) that its tap opens
        for ((row, screen) in listOf("Login info" to "ComposeFeatureHostFragment", "About" to "ProfileAbout")) {
            assertTrue(main.getCurrentFragment().toString(), main.getCurrentFragment() is ProfileFragment)
            val label = shown { shownText(main.window.decorView, row) }
            label.requestRectangleOnScreen(Rect(0, 0, label.width, label.height), true)
            idle()
            tapText(row)
            val opened = fragments().map { it.javaClass.simpleName }
            println("$row -> $opened")
            save(name = "profile_row_" + row.lowercase().replace(' ', '_'))
            assertTrue("$row -> $opened", main.getCurrentFragment() !is ProfileFragment && screen in opened.joinToString())
            back()
        }
    }
}
