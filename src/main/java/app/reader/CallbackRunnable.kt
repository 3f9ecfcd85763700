/*
 * Wraps a plain action, or a vertical scroll event with its direction and extras, as a Runnable
 * that fires it only when run.
 */
package app.reader

import android.os.Bundle

import androidx.browser.customtabs.EngagementSignalsCallback

class CallbackRunnable(
    val action: () -> Unit
) : Runnable {

    override fun run() {
        action()
    }
}

class VerticalScrollEventRunnable(
    private val callback: EngagementSignalsCallback,
    private val isDirectionUp: Boolean,
    private val extras: Bundle
) : Runnable {

    override fun run() {
        callback.onVerticalScrollEvent(isDirectionUp, extras)
    }
}
