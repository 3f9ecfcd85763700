/*
 * Saves the WebView's state into a new Bundle, stores that Bundle in holder.savedState and records
 * the flag in stateFlag; the url argument is unused.
 */
package org.koin.generated.DefaultKy

import android.os.Bundle
import android.webkit.WebView
import androidx.compose.runtime.MutableState

class WebViewStateSaver(
    private val holder: WebViewModel,
    private val webView: WebView,
    private val stateFlag: MutableState<kotlin.Boolean>,
) : kotlin.Function2<kotlin.String, kotlin.Boolean, kotlin.Unit> {
    override fun invoke(url: kotlin.String, flag: kotlin.Boolean) {
        val state = Bundle()
        webView.saveState(state)
        holder.savedState = state
        stateFlag.value = flag
    }
}
