/*
 * Sends the hardware back key on a View to a callback and passes every other key on unhandled.
 */
package zaltafen.sdk.ui.utils.extensions

import android.view.KeyEvent
import android.view.View

fun View.setOnBackPressListener(listener: () -> Unit) {
    setOnKeyListener { _, keyCode, event ->
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null) {
            // A back press delivers both a down and an up event. Only the up event calls the
            // listener and consumes the event, so the listener runs once per press.
            if (event.action == KeyEvent.ACTION_UP) {
                listener.invoke()
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
        return@setOnKeyListener false
    }
}
