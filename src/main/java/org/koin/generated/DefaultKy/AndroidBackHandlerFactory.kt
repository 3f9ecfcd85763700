package org.koin.generated.DefaultKy

import android.content.Context
import android.view.KeyEvent
import android.view.View

/**
 * Builds the focusable view BackHandlerView embeds: a released back key calls [onBack].
 */
class AndroidBackHandlerFactory(private val onBack: () -> Unit) : (Context) -> View {
    override fun invoke(context: Context): View = View(context).apply {
        isFocusableInTouchMode = true
        requestFocus()
        setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                onBack()
                true
            } else {
                false
            }
        }
    }
}
