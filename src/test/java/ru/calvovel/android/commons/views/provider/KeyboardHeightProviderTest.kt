package ru.calvovel.android.commons.views.provider

import android.app.Activity
import android.os.Looper
import android.widget.PopupWindow
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.calvovel.android.checkout.utils.keyboard.KeyboardHeightProvider as CheckoutKeyboardHeightProvider

/**
 * The two keyboard height providers (the checkout's and the commons' one) measure the keyboard in a popup that
 * stands while the screen is resumed, and report its first measure.
 */
@RunWith(RobolectricTestRunner::class)
class KeyboardHeightProviderTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val heights = mutableListOf<Int>()

    private fun draw() = repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

    private fun showsItsPopupWhileResumed(provider: PopupWindow, resume: () -> Unit, pause: () -> Unit) {
        resume()
        draw()
        assertTrue(provider.isShowing)
        assertEquals(listOf(0), heights)
        pause()
        assertFalse(provider.isShowing)
        resume()
        draw()
        assertTrue(provider.isShowing)
    }

    @Test
    fun checkoutProviderShowsItsPopupWhileResumed() {
        val provider = CheckoutKeyboardHeightProvider(activity)
        provider.addKeyboardListener(object : CheckoutKeyboardHeightProvider.KeyboardListener {
            override fun onHeightChanged(height: Int) { heights += height }
        })
        showsItsPopupWhileResumed(provider, provider::onResume, provider::onPause)
    }

    @Test
    fun commonsProviderShowsItsPopupWhileResumed() {
        val provider = KeyboardHeightProvider(activity)
        provider.addKeyboardListener(object : KeyboardHeightProvider.KeyboardListener {
            override fun onHeightChanged(height: Int) { heights += height }
        })
        showsItsPopupWhileResumed(provider, provider::onResume, provider::onPause)
    }
}
