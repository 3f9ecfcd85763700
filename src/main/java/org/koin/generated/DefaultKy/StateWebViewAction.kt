/*
 * Defers back-press handling: each call reads the current value of a shared MutableState, casts it
 * to a nullable WebView and passes it with onReady to handleBackPress.
 */
package org.koin.generated.DefaultKy

import android.webkit.WebView
import androidx.compose.runtime.MutableState

class StateWebViewAction(
    private val onReady: () -> Unit,
    private val webViewState: MutableState<Any?>
) : Function0<Unit> {
    override fun invoke() {
        handleBackPress(
            webViewState.value as WebView?,
            onReady
        )
    }
}
