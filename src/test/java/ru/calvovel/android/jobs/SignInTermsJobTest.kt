package ru.calvovel.android.jobs

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.calvovel.android.R
import ru.calvovel.android.profile.presentation.profile.ProfileFragment

/**
 * The sign-in sheet's terms sentence: a tap on its plain words (before its links) opens nothing and leaves the sheet
 * as it was, where it had thrown (the sheet's terms show under its buttons on a phone of that height).
 */
@Config(qualifiers = "w360dp-h800dp") // (a phone whose sheet shows the terms under its buttons)
class SignInTermsJobTest : JobTest() {
    @Test
    fun aTapOnTheTermsWordsKeepsTheSheet() {
        start()
        tab(R.ViewIds.nav_profile)
        (main.getCurrentFragment() as ProfileFragment).requireView().findViewById<View>(ru.calvovel.android.profile.R.id.login_button)!!.performClick()
        idle()
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        // (the sheet's window, once it has laid the sentence out where it shows: drawn as a device draws each frame)
        val (root, terms) = shown { save(composeRoots().last() as View, "sign_in_terms"); composeRoots().firstNotNullOfOrNull { root -> all(root.semanticsOwner.unmergedRootSemanticsNode)
            .firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "START_AUTH_LAYOUT_CLICKABLE_AUTH_TERMS_TAG" && it.boundsInRoot.height > 0 }
            ?.let { root as View to it } } }
        // (the sentence's first words: its intro, which no link holds)
        val x = terms.boundsInRoot.left + 2f
        val y = terms.boundsInRoot.top + 2f
        while (shadowOf(main).nextStartedActivity != null) Unit // (what the start asked for before)
        // (an exception that the tap's handler throws on the main thread reaches the app's crash handler, which on a device ends the app)
        val crashes = mutableListOf<Throwable>()
        val appCrashHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> if (thread === main.mainLooper.thread) crashes += e; appCrashHandler?.uncaughtException(thread, e) }
        try {
            val time = SystemClock.uptimeMillis()
            root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
            looper.idle()
            root.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
            idle()
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(appCrashHandler)
        }
        assertEquals(emptyList<Throwable>(), crashes)
        semantics("START_AUTH_LAYOUT_CONTINUE_BTN_TAG")
        save(composeRoots().last() as View, "sign_in_terms_tapped")
        assertNull(shadowOf(main).nextStartedActivity)
    }
}
