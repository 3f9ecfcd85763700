package ru.calvovel.android.jobs

import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.RatingBar
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.calvovel.android.R
import ru.calvovel.android.rateapp.ui.RateAppDialog

/**
 * The profile's About page: its vote row opens the rate dialog; a low rating (two of five stars, tapped) thanks the
 * reader and offers to write to support, whose button opens the support screen.
 */
class RateAppJobTest : JobTest() {
    @Test
    fun aLowRatingOpensSupport() {
        start()
        tab(R.ViewIds.nav_profile)
        val about = shown { shownText(main.window.decorView, "About") }
        about.requestRectangleOnScreen(Rect(0, 0, about.width, about.height), true)
        idle()
        tapText("About")
        save(name = "rate_app_about")
        tapText("Vote us")
        val dialog = shown { fragments().filterIsInstance<RateAppDialog>().firstOrNull()?.takeIf { it.view != null } }
        save(dialog.dialog!!.window!!.decorView, "rate_app")
        val writeToSupport = dialog.requireView().findViewById<View>(ru.calvovel.android.rateapp.R.id.write_to_support_button)!!
        assertFalse(writeToSupport.isShown)
        // two of the five stars, where a finger taps them
        val bar = dialog.requireView().findViewById<RatingBar>(ru.calvovel.android.rateapp.R.id.rating_bar)!!
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            bar.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, action, bar.width * 0.35f, bar.height / 2f, 0))
        idle()
        save(dialog.dialog!!.window!!.decorView, "rate_app_low")
        assertEquals(2f, bar.rating)
        val thanks = main.getString(ru.calvovel.android.strings.R.string.rate_thanks_for_rate)
        assertTrue(texts(dialog.requireView()).toString(), thanks in texts(dialog.requireView()))
        assertTrue(writeToSupport.isShown)
        writeToSupport.performClick()
        idle()
        shown { nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "SUPPORT_MAIL_LAYOUT_ROOT_TAG" } }
        save(name = "rate_app_support")
        assertTrue(fragments().none { it is RateAppDialog && it.isAdded })
    }
}
