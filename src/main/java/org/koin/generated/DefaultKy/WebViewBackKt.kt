/*
 * Lets a WebView run a callback when the back key is released.
 */
package org.koin.generated.DefaultKy

import android.view.KeyEvent
import android.view.View
import android.webkit.WebView

internal fun WebView.bindBackKeyListener(
    listener: () -> Unit,
) {
    setOnKeyListener { v, keyCode, event ->
        onBackKeyEvent(listener, v, keyCode, event)
    }
}

private fun onBackKeyEvent(
    listener: () -> Unit,
    v: View,
    keyCode: Int,
    event: KeyEvent?,
): Boolean {
    // Only the back key's ACTION_UP runs the listener and is consumed; its ACTION_DOWN, a null
    // event and every other key return false and are not consumed.
    return if ((keyCode == KeyEvent.KEYCODE_BACK) &&
        (event != null) &&
        (event.action == KeyEvent.ACTION_UP)
    ) {
        listener()
        true
    } else {
        false
    }
}
